/*
 * Speaks AMap navigation prompts aloud through the iFlytek speech synthesizer. One shared instance
 * holds the application context. init2 creates the SDK utility and the synthesizer and applies
 * fixed voice settings, after which speak and stop control playback. As an AMapNaviListener, it
 * reacts only to the navigation-text callback that carries an int, passing the text to speak;
 * every other navigation callback is empty. When a synthesizer exists, release stops and destroys
 * it and clears the shared instance, so the next getInstance builds a fresh controller.
 */
package dranonor.travel.driver.module.amap.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

import java.io.File;

import dranonor.travel.base.BaseApplication;
import dranonor.travel.driver.R;
import dranonor.travel.utils.ToastUtil;

public class TTSController implements AMapNaviListener {
    public static final String TAG = "TTSController";

    /**
     * Shared instance, created lazily by getInstance and reset to null by release.
     */
    private static TTSController instance;

    /**
     * Holds the application context rather than the caller's, so the long-lived singleton does not
     * hold on to whatever Activity or Service was passed in.
     */
    private Context context;

    private TTSController(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns the existing instance if there is one. The context argument is used only when no
     * instance exists yet (first use, or after release); later calls ignore it.
     */
    public static TTSController getInstance(Context context) {
        if (instance == null) {
            instance = new TTSController(context);
        }
        return instance;
    }

    // 科大讯飞 SDK 初始化回调
    private InitListener initListener = new InitListener() {

        // Zero only logs; any nonzero result code is treated as a failure and shown to the user as
        // a toast that includes the code.
        @Override
        public void onInit(int code) {
            Log.d(TAG, "InitListener init() code = " + code);
            if (code != 0) {
                ToastUtil.getInstance().show("初始化失败,错误码：" + code);
            }
        }
    };

    /**
     * Stays null until init2 runs, so speak, stop and release do nothing before initialisation.
     */
    private SpeechSynthesizer synthesizer;

    /**
     * 初始化科大讯飞SDK
     */
    public void init2() {
        // The utility is set up with the app id, as an "appid=..." parameter string, before the
        // synthesizer is created. initParams runs last because it writes settings onto the
        // synthesizer just created.
        String appId = context.getString(R.string.xfyun_id);
        // 设置你申请的应用appid
        SpeechUtility.createUtility(context, "appid=" + appId);
        // 合成对象.
        synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
        //设置参数
        initParams();
    }

    /**
     * 开启语音播报
     */
    public void speak(String text) {
        // Without a prior init2 the text is silently dropped. Each call passes a new listener
        // whose callbacks are all empty, so completion and errors are never observed.
        if (synthesizer != null) {
            synthesizer.startSpeaking(text, new SynthesizerListener() {
                @Override
                public void onSpeakBegin() {
                }

                @Override
                public void onBufferProgress(int i, int i1, int i2, String s) {
                }

                @Override
                public void onSpeakPaused() {
                }

                @Override
                public void onSpeakResumed() {
                }

                @Override
                public void onSpeakProgress(int i, int i1, int i2) {
                }

                @Override
                public void onCompleted(SpeechError speechError) {
                }

                @Override
                public void onEvent(int i, int i1, int i2, Bundle bundle) {

                }
            });
        }
    }

    /**
     * 停止当前的播报
     */
    public void stop() {
        // Only the current playback is stopped; the synthesizer stays usable for later speak
        // calls.
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
        }
    }

    /**
     * 参数设置
     */
    private void initParams() {
        // 清空参数
        synthesizer.setParameter("params", null);
        // 根据合成引擎设置相应参数
        synthesizer.setParameter("engine_type", "cloud");
        // 设置在线合成发音人
        synthesizer.setParameter("voice_name", "xiaoyan");

        //设置合成语速
        synthesizer.setParameter("speed", "60");
        //设置合成音调
        synthesizer.setParameter("pitch", "50");
        //设置合成音量
        synthesizer.setParameter("volume", "50");

        //设置播放器音频流类型
        synthesizer.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放
        synthesizer.setParameter("request_audio_focus", "true");

        // 设置音频保存路径
        synthesizer.setParameter("audio_format", "wav");
        // Synthesised audio is also saved in wav format to one fixed path, tts.wav in the app's
        // external cache directory, used for every utterance.
        String tts_audio_path = BaseApplication.baseApplication.getExternalCacheDir().getAbsolutePath()+ File.separator + "tts.wav";
        synthesizer.setParameter("tts_audio_path", tts_audio_path);
    }

    /**
     * 资源释放
     */
    public void release() {
        // Stops playback before destroying the synthesizer. Clearing instance means the next
        // getInstance constructs a new controller, which needs init2 again before it can speak.
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
            synthesizer.destroy();
            instance = null;
        }
    }

    /**
     * The remaining listener methods are no-ops required by AMapNaviListener, apart from the one
     * overload of onGetNavigationText that speaks.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    /**
     * The only navigation callback wired to speech: the text is forwarded to speak and the int
     * argument is ignored.
     */
    @Override
    public void onGetNavigationText(int i, String s) {
        speak(s);
    }

    /**
     * The text-only overload does nothing, so prompts delivered through it are not spoken.
     */
    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }
}
