/*
 * Runs the home screen: a list of Music items shown through SectionAdapter under a sticky header,
 * with a loading popup kept up until remote config arrives. onCreate registers the popups, builds
 * the list, then enqueues the config request. Its response either swaps in the update popup or
 * fills the list, saves the config and closes the loading popup after the splash ad. Each row
 * reads its best score and stars from App storage whenever it binds, and onResume rebinds all
 * rows. A back press opens a quit dialog, built once, that reads the same config field.
 */
package com.draranex.tvpialaaff2018;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.AdSize;
import com.google.gson.Gson;
import com.draranex.tvpialaaff2018.databinding.ActivityMainBinding;
import com.draranex.tvpialaaff2018.databinding.DialogQuitBinding;
import com.draranex.tvpialaaff2018.databinding.HolderItemBinding;
import com.draranex.tvpialaaff2018.databinding.PopupUpdateBinding;
import com.draranex.tvpialaaff2018.model.Config;
import com.draranex.tvpialaaff2018.model.Music;
import com.draranex.tvpialaaff2018.support.CustomDialog;
import com.draranex.tvpialaaff2018.support.PopupView;
import com.draranex.tvpialaaff2018.support.SectionAdapter;
import com.draranex.tvpialaaff2018.support.StickyItemDecoration;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity {

    /**
     * The only section in adapter; its items are replaced when the config response arrives.
     */
    private SectionAdapter.SectionList listMusic;
    private SectionAdapter adapter;
    /**
     * Built on the first back press and reused after that.
     */
    private CustomDialog<DialogQuitBinding> dlgQuit;
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // The click handler reads config.upd only when the button is tapped; config is set by
        // then, because this popup is shown only from the config response below.
        binding.popup.addPopup("update", R.layout.popup_update, new PopupView.ShowListener<PopupUpdateBinding>() {
            @Override
            public void onShow(PopupUpdateBinding binding) {
                binding.update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openStore(config.upd);
                    }
                });
            }
        });

        binding.popup.addPopup("loading", R.layout.popup_loading, null);
        // The loading popup closes only in the splash ad callback, or is replaced by the update
        // popup in the config response.
        binding.popup.show("loading");
        // Starts empty; rows appear once setItems receives config.msc.
        ArrayList<Music> list = new ArrayList<>();
        listMusic = new SectionAdapter.SectionList<Music, HolderItemBinding>(R.layout.holder_item, list) {
            @Override
            protected void onBindItem(HolderItemBinding binding, final Music item, int position) {
                // Best and stars are read again from App storage on every bind, under "best"+id
                // and "stars"+id, so a value saved elsewhere shows after the next
                // notifyDataSetChanged.
                item.best = App.getInt("best" + item.id, 0);
                item.stars = App.getInt("stars" + item.id, 0);
                binding.title.setText(item.title);
                binding.best.setText(String.format("Best Score: %s", item.best));
                // All three stars are reset to the border icon first because a recycled holder may
                // still show a previous item's filled stars; the checks below then fill 0 to 3 of
                // them, so stars of 2 fills star1 and star2.
                binding.star1.setImageResource(R.drawable.ic_star_border);
                binding.star2.setImageResource(R.drawable.ic_star_border);
                binding.star3.setImageResource(R.drawable.ic_star_border);
                if (item.stars >= 1) binding.star1.setImageResource(R.drawable.ic_star_fill);
                if (item.stars >= 2) binding.star2.setImageResource(R.drawable.ic_star_fill);
                if (item.stars >= 3) binding.star3.setImageResource(R.drawable.ic_star_fill);
            }

            @Override
            protected void onClick(View v, HolderItemBinding binding, final Music item, final int i) {
                // Only R.id.play is registered through setClickableViews, so clicks on other ids
                // fall through with no effect.
                if (v.getId() == R.id.play) {
                    // Every item except the one with this id opens PemutarActivity after the
                    // interstitial; that one only shows the ad.
                    if (!item.id.equals("1QgCLbxMnb5FC3Ej7DI9OH1FJk3UGidfc")) {
                        final Intent intent = new Intent(MainActivity.this, PemutarActivity.class);
                        // The item travels as JSON so PemutarActivity can rebuild it with Gson.
                        intent.putExtra("music", new Gson().toJson(item));

                        showInterAd(new AdCallback() {
                            @Override
                            public void run() {
                                super.run();
                                // The player opens from inside the ad callback, not right after
                                // the click.
                                startActivity(intent);
                            }
                        });
                    } else {
                        showInterAd(new AdCallback(){

                            @Override
                            public void run() {
                                super.run();
                            }
                        });
                    }
                    // Every play click requests a new banner and overwrites the stored admobBanner
                    // reference.
                    admobBanner = showBannerAd(AdSize.SMART_BANNER, MainActivity.this.binding.banner);
                }
            }
        }.setClickableViews(R.id.play);

        adapter = new SectionAdapter();
        adapter.addSection(listMusic);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setHasFixedSize(true);
        binding.list.setAdapter(adapter);
        // The decoration pins binding.header while the list scrolls, and onScroll turns the scroll
        // value into the header background alpha, capped at 225: 40 gives 40, and 300 gives 225.
        binding.list.addItemDecoration(new StickyItemDecoration(binding.header, false) {
            @Override
            public void onScroll(float value) {
                super.onScroll(value);
                if (binding.header.getBackground() != null)
                    binding.header.getBackground().setAlpha((int) Math.min(value, 225));
            }
        });

        // Retrofit runs the request in the background and delivers these callbacks on the Android
        // main thread, so they can touch views directly.
        App.call.config().enqueue(new Callback<Config>() {
            @Override
            public void onResponse(@NonNull Call<Config> call, @NonNull Response<Config> response) {
                // For a non-success response Retrofit's body() is null, and the null check ends
                // the handling.
                config = response.body();
                if (config != null) {
                    // A non-empty upd stops everything that follows: the list, the saved config
                    // and the ads are all skipped, and the update popup takes the place of the
                    // loading popup.
                    if (!config.upd.equals("")) {
                        binding.popup.close();
                        binding.popup.show("update");
                        return;
                    }
                    listMusic.setItems(config.msc);
                    App.put("config", config);
                    App.put("neo", "0");
                    // The list stays hidden behind the loading popup until this callback closes
                    // it.
                    showSplashAd(new AdCallback() {
                        @Override
                        public void run() {
                            super.run();
                            binding.popup.close();
                        }
                    });
                    admobBanner = showBannerAd(AdSize.SMART_BANNER, binding.banner);
                    Log.e("DATA MASTER", new Gson().toJson(response.body()));

                }
            }


            @Override
            public void onFailure(@NonNull Call<Config> call, @NonNull Throwable t) {
                // On failure the error is only logged, so the loading popup stays up.
                Log.e("DATA", String.valueOf(t.getMessage()));
            }
        });
        // show() runs each time the activity is created; whether the prompt actually appears is
        // left to the rating library.
        RatingDialog ratingDialog = new RatingDialog.Builder(this)
                .threshold(3)
                .session(7)
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                    }
                }).build();

        ratingDialog.show();


    }

    @Override
    public void onBackPressed() {
        if (dlgQuit == null) {
            // With config and cps present, cps[0] is the store target, cps[1] the title and cps[2]
            // the image URL loaded with Glide, so cps needs at least three entries; otherwise a
            // medium rectangle banner is shown and the promotion views are hidden.
            dlgQuit = CustomDialog.with(this, R.style.AppTheme, R.layout.dialog_quit, new CustomDialog.BindingListener<DialogQuitBinding>() {
                @Override
                public void onShow(final DialogInterface dialog, DialogQuitBinding binding) {
                    if (config != null && config.cps != null) {
                        binding.title.setText(config.cps[1]);
                        Glide.with(MainActivity.this)
                                .load(config.cps[2])
                                .into(binding.image);
                        binding.install.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openStore(config.cps[0]);
                            }
                        });
                    } else {
                        showBannerAd(AdSize.MEDIUM_RECTANGLE, binding.banner);
                        binding.promote.setVisibility(View.INVISIBLE);
                        binding.title.setVisibility(View.INVISIBLE);
                        binding.image.setVisibility(View.INVISIBLE);
                        binding.install.setVisibility(View.INVISIBLE);
                    }
                    binding.quit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Calls the superclass back handling directly, because this class's
                            // onBackPressed would only show the dialog again.
                            MainActivity.super.onBackPressed();
                            dialog.dismiss();
                        }
                    });
                    binding.rate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Rating opens the store page of this app's own package.
                            openStore(getPackageName());
                        }
                    });
                    binding.share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shareApp();
                        }
                    });
                }
            });
        }
        dlgQuit.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds every row so best scores and stars saved on other screens appear on return.
        adapter.notifyDataSetChanged();
    }

    private void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The package name is appended to the store link, so the shared text points at this app.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hai, check out " + getString(R.string.app_name) + " on Google Play! https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    /**
     * A param containing "pub:" becomes a store search, and anything else is used as an app id:
     * "pub:Name" searches, while "com.example.app" opens that app's details page.
     */
    public void openStore(String param) {
        if (param.contains("pub:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + param));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException ignore) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=" + param));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + param));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException ignore) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + param));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }
}
