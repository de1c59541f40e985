/*
 * Wraps the vivo mobile ad SDK: it initializes the SDK with a fixed set of data-access answers,
 * loads and shows a single rewarded video, and stores the personal-recommendation choice.
 * initApplication runs first. initRewardVideo then creates and loads the ad into the shared static
 * field vivoRewardVideoAd and keeps the activity weakly, and show later displays whatever that
 * field holds. Each SDK callback is relayed to the caller's listener on the main thread through
 * HandlerUtils. The personalization flag written by isPersonalRecommend is read back by the custom
 * controller whenever the SDK asks.
 */
package com.galvafen.wdd.lib.vivo;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.galvafen.wdd.lib.vivo.listener.OnAdInitListener;
import com.galvafen.wdd.lib.vivo.listener.OnPersonalRecommendListener;
import com.galvafen.wdd.lib.vivo.listener.OnRewardVideoAdListener;
import com.galvafen.wdd.lib.vivo.utils.HandlerUtils;
import com.galvafen.wdd.lib.vivo.utils.SpUtil;

import java.lang.ref.WeakReference;

public class XViVoAdUtils {

    /**
     * Holds only the most recent ad: each initRewardVideo call replaces it and releaseVideo clears
     * it, after which show does nothing.
     */
    private static UnifiedVivoRewardVideoAd vivoRewardVideoAd;

    private static XViVoAdUtils instance;

    /**
     * Weak, so a finished activity can be garbage collected; show passes whatever get() returns,
     * which is null once the activity has been collected.
     */
    private static WeakReference<Activity> mActivity;

    /**
     * Written by initApplication before its null checks, so the flag is set even when
     * initialization returns early; setLog reads it.
     */
    private static boolean isSDKDebug;

    private static final String TAG = "X_IVO";

    /**
     * Assigns and returns a new instance each time; every other member of the class is static.
     */
    public static XViVoAdUtils getInstance() {

        instance = new XViVoAdUtils();

        return instance;
    }

    public static void initApplication(final Activity activity, final String mediaId,
                                       boolean isDebug, final OnAdInitListener listener) {

        // Set first so that the early-return messages below are logged when isDebug is true.
        isSDKDebug = isDebug;

        if (activity == null) {

            setLog("SDKInitactivity is null");

            return;

        }

        if (listener == null) {

            setLog("SDKInitOnAdInitListener is null");

            return;

        }

        // The controller answers the SDK's permission queries: every isCanUse method grants
        // access, while location and IMEI are returned as null rather than supplied by the app.
        final VAdConfig adConfig = new VAdConfig.Builder()

                .setMediaId(mediaId) // 设置媒体id

                .setDebug(isDebug) // 开启vivo广告sdk的日志

                .setCustomController(new VCustomController() { // 开发者接入信息获取接口
                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return true;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        // Read on each query rather than captured once, so a later
                        // isPersonalRecommend call changes the answer without re-initializing;
                        // with nothing stored, the default is true.
                        return SpUtil.getInstance().getBoolean("personal_recommend", true);
                    }

                    @Override
                    public boolean isCanUseImsi() {
                        return true;
                    }

                }).build();

        // Passes the Application context, so the SDK is not handed the activity itself.
        VivoAdManager.getInstance().init(activity.getApplication(), adConfig, new VInitCallback() {
            @Override
            public void suceess() {

                setLog("init ad sdk success");

                // The result is relayed through HandlerUtils.runOnMainThread rather than on the
                // thread the SDK calls back on.
                HandlerUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        if (listener != null) {

                            listener.onAdInitSuccess();

                        }
                    }
                });
            }

            @Override
            public void failed(@NonNull final VivoAdError adError) {

                setLog("SDKInit===failed: " + adError.toString());

                HandlerUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        if (listener != null) {

                            // Only the error's toString text reaches the listener, not the
                            // VivoAdError object.
                            listener.onAdInitFailed(adError.toString());


                        }

                    }
                });
            }
        });
    }

    public static void initRewardVideo(Activity activity, String adId,
                                       final OnRewardVideoAdListener rewardVideoAdListener) {

        if (activity == null) {

            setLog("Activity is null");

            return;

        }

        if (rewardVideoAdListener == null) {

            setLog("Listener is null");

            return;

        }

        // Kept for show, which runs later and needs the activity to display the ad on.
        mActivity = new WeakReference<>(activity);

        AdParams.Builder builder = new AdParams.Builder(adId);

        // Each callback logs its name and forwards to the matching listener method on the main
        // thread. onAdReady becomes onVideoAdLoaded, onAdFailed becomes onAdError with the error
        // text, and onRewardVerify becomes onAdReward.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(activity, builder.build(), new UnifiedVivoRewardVideoAdListener() {

            @Override
            public void onAdReady() {

                setLog("onAdReady");

                if (rewardVideoAdListener != null) {

                    HandlerUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {

                            rewardVideoAdListener.onVideoAdLoaded();

                        }
                    });
                }

            }

            @Override
            public void onAdFailed(final VivoAdError vivoAdError) {

                setLog("onAdFailed");

                if (rewardVideoAdListener != null) {

                    HandlerUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {

                            rewardVideoAdListener.onAdError(vivoAdError.toString());

                        }
                    });
                }

            }

            @Override
            public void onAdClick() {

                setLog("onAdClick");

                if (rewardVideoAdListener != null) {

                    HandlerUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {

                            rewardVideoAdListener.onAdClicked();

                        }
                    });

                }

            }

            @Override
            public void onAdShow() {

                setLog("onAdShow");

                if (rewardVideoAdListener != null) {

                    HandlerUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {

                            rewardVideoAdListener.onAdShow();


                        }
                    });

                }

            }

            @Override
            public void onAdClose() {

                setLog("onAdClose");
                if (rewardVideoAdListener != null) {

                    HandlerUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {

                            rewardVideoAdListener.onAdClosed();

                        }
                    });

                }

            }

            @Override
            public void onRewardVerify() {

                setLog("onRewardVerify");

                if (rewardVideoAdListener != null) {

                    HandlerUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {

                            rewardVideoAdListener.onAdReward();

                        }
                    });
                }

            }
        });

        // Video playback events are received but ignored; no listener method corresponds to them.
        vivoRewardVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onVideoCompletion() {

            }

            @Override
            public void onVideoError(VivoAdError e) {

            }
        });

        // The result arrives asynchronously through onAdReady or onAdFailed, which relay to
        // onVideoAdLoaded or onAdError.
        vivoRewardVideoAd.loadAd();


    }

    /**
     * Displays the ad from the last initRewardVideo call on the activity saved by that call; when
     * no ad object exists, nothing happens.
     */
    public static void show() {

        if (vivoRewardVideoAd != null) {

            vivoRewardVideoAd.showAd(mActivity.get());

        }


    }

    /**
     * Drops only the reference; no method is called on the ad object, and the next initRewardVideo
     * creates a new one.
     */
    public static void releaseVideo() {

        if (vivoRewardVideoAd != null) {

            vivoRewardVideoAd = null;

        }

    }

    /**
     * Persists the choice under the same "personal_recommend" key the custom controller reads,
     * then tells the listener on the main thread: openListener for true, closeListener for false.
     * A null listener is allowed, and then only the write takes place.
     */
    public static void isPersonalRecommend(boolean personalRecommend, final OnPersonalRecommendListener listener) {

        SpUtil.getInstance().putBoolean("personal_recommend", personalRecommend);

        if (personalRecommend) {

            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {

                    if (listener != null) {

                        listener.openListener();

                    }


                }
            });

        } else {

            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {

                    if (listener != null) {

                        listener.closeListener();

                    }

                }
            });

        }

    }

    /**
     * Logs under the shared tag only after initApplication in this class set isSDKDebug to true;
     * the flag in XViVoUtils is separate.
     */
    public static void setLog(String strLog) {
        if (isSDKDebug) {

            Log.i(TAG, strLog);

        }
    }
}
