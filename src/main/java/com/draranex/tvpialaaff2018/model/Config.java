/*
 * Plain data holder with two booleans, two strings, two string arrays and a Music list.
 */
package com.draranex.tvpialaaff2018.model;

import java.util.List;

public final class Config {

	public boolean clk;
	public boolean liv;
	public String dev;
	public String upd;
	public String[] ads;
	public String[] cps;
	public List<Music> msc;
}
