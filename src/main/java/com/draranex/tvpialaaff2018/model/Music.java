/*
 * Plain data holder with five string fields and two int fields.
 */
package com.draranex.tvpialaaff2018.model;

public final class Music {

	public String id;
	public String title;
	public String link;
	public String speed;
	public String src;
	public int best;
	public int stars;
}
