package com.draranex.tvpialaaff2018.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draranex.tvpialaaff2018.R;
import com.draranex.tvpialaaff2018.support.TileView;

/**
 * Dataclass dari activity_game
 * */
public abstract class ActivityGameBinding extends ViewDataBinding {

    /**  TextView yang memaparkan skor tertinggi */
    @NonNull
    public final TextView best;

    /**  TextView yang memaparkan indikator masa */
    @NonNull
    public final TextView countdown;

    /**  TextView yang memaparkan skor serta status skor tersebut */
    @NonNull
    public final TextView endView;

    /**  ProgressBar sebagai penunjuk skor anda dan lawan */
    @NonNull
    public final ProgressBar progress;

    /**  Button untuk menyambung semula permainan */
    @NonNull
    public final Button resume;

    /**  TextView sebagai label kedudukan yang akan disambung */
    @NonNull
    public final TextView resumeText;

    /**  RelativeLayout yang menutupi skrin sebelum Timer selesai */
    @NonNull
    public final RelativeLayout resumeView;

    /**  TextView yang memaparkan skor anda dan lawan */
    @NonNull
    public final TextView scoreView;

    /**  LinearLayout yang mempunyai butang immersive mode dan play */
    @NonNull
    public final LinearLayout startView;

    /**  TileView yang menunjukkan jubin di atas skrin. Area klik */
    @NonNull
    public final TileView tileView;

    /**  TextView sebagai label tajuk bagi permainan */
    @NonNull
    public final TextView title;

    /**
     * Receives the views already looked up by the subclass; each argument is stored as is in the
     * matching public final field, so the order of the parameters must match the order the
     * subclass passes its bindings.
     */
    protected ActivityGameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView best, TextView countdown, TextView endView, ProgressBar progress, Button resume
        , TextView resumeText, RelativeLayout resumeView, TextView scoreView, LinearLayout startView
        , TileView tileView, TextView title) {
        // The local field count goes straight to ViewDataBinding; the subclass passes 0 because
        // this layout observes no variables.
        super(_bindingComponent, _root, _localFieldCount);
        this.best = best;
        this.countdown = countdown;
        this.endView = endView;
        this.progress = progress;
        this.resume = resume;
        this.resumeText = resumeText;
        this.resumeView = resumeView;
        this.scoreView = scoreView;
        this.startView = startView;
        this.tileView = tileView;
        this.title = title;
    }

    /**  ViewDataBinding diambil dari layout/activity_game.xml */
    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, so a component set through DataBindingUtil applies
        // without the caller passing one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**  ViewDataBinding diambil dari layout/activity_game.xml */
    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only because R.layout.activity_game is mapped to this binding type;
        // inflating any other layout here would throw ClassCastException.
        return (ActivityGameBinding)DataBindingUtil.inflate(inflater, R.layout.activity_game, root, attachToRoot, component);
    }

    /**  ViewDataBinding diambil dari layout/activity_game.xml */
    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload above, but with no parent, so layout params from a parent are never
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**  ViewDataBinding diambil dari layout/activity_game.xml */
    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent component) {
        // A null root with attachToRoot false returns a detached view; the caller must add
        // binding.getRoot() to the screen.
        return (ActivityGameBinding)DataBindingUtil.inflate(inflater, R.layout.activity_game, null, false, component);
    }

    /**
     * Binds a view that is already inflated from activity_game instead of inflating a new one.
     */
    public static ActivityGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGameBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent component) {
        // The layout id is passed so the library can check that the view was inflated from
        // activity_game.
        return (ActivityGameBinding)bind(component, view, R.layout.activity_game);
    }
}
