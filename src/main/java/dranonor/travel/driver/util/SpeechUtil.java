/*
 * Speaks text aloud through the iFlytek speech SDK. initSdk must run first; it registers the app
 * id read from a string resource. speak stops sound from SoundUtils and calls
 * VolumeUtils.applyVolumeSetting. It then gets a synthesizer, sets voice, speed, volume, cloud
 * engine and an audio file path, and starts speaking. One shared listener handles every utterance
 * and only logs start and completion. stopSpeaking and isSpeaking2 obtain a synthesizer the same
 * way, with no init listener.
 */
package dranonor.travel.driver.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

import java.io.File;

import dranonor.travel.base.BaseApplication;
import dranonor.travel.driver.R;
import dranonor.travel.driver.sound.SoundUtils;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.ToastUtil;

/**
 * 语音工具类
 */

public class SpeechUtil {
    public static void initSdk(Context context) {
        String appId = context.getResources ().getString (R.string.xfyun_id);
        createUtility (context.getApplicationContext (), appId);
    }

    /**
     * A non-zero init code is shown to the user in a toast with the code; only 0 passes silently.
     */
    private static InitListener initListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d ("Test", "init code: " + code);
            if (code != 0) {
                ToastUtil.getInstance().show("初始化失败,错误码：" + code);
            }
        }
    };


    private static void createUtility(Context context, String appId) {
        // 应用程序的上下文。
        SpeechUtility.createUtility (context.getApplicationContext (), "appid=" + appId);

    }

    public static void speakResource(Context context, int resourceId) {
        // The text is resolved through the application context's resources, so the caller's
        // Context only needs to reach the application.
        String tipWelcome = context.getApplicationContext ().getResources ().getString (resourceId);
        SpeechUtil.speak (context.getApplicationContext (), tipWelcome);
    }


    /* 
     * 播报文字
     */
    public static void speak(Context context, final String content) {
        // Other sound playback is stopped first so it does not overlap the speech.
        SoundUtils.getInstance ().stop ();
        VolumeUtils.applyVolumeSetting (context.getApplicationContext ());
        final SpeechSynthesizer tts = SpeechSynthesizer
                .createSynthesizer (context.getApplicationContext (), initListener);
        // A null synthesizer ends the call without speaking or reporting anything.
        if (tts == null) {
            return;
        }
        tts.setParameter (SpeechConstant.VOICE_NAME, "xiaoyan");
        tts.setParameter (SpeechConstant.SPEED, "60");
        tts.setParameter (SpeechConstant.VOLUME, "100");
        tts.setParameter (SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        // Every call writes its audio to the same iflytek.pcm path in the app's external cache
        // directory.
        tts.setParameter (SpeechConstant.TTS_AUDIO_PATH, BaseApplication.baseApplication
                .getExternalCacheDir ().getAbsolutePath () + File.separator + "iflytek.pcm");
        tts.startSpeaking (content, synthesizerListener);
    }

    //合成监听器。
    private static SynthesizerListener synthesizerListener = new SynthesizerListener() {
        // 开始播放
        @Override
        public void onSpeakBegin() {
            Logger.log ("SpeechUtil#onSpeakBegin(): ");
        }

        // 缓冲进度回调
        @Override
        public void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {
        }

        // 暂停播放
        @Override
        public void onSpeakPaused() {
        }

        // 播放进度回调
        @Override
        public void onSpeakProgress(int arg0, int arg1, int arg2) {
        }

        // 恢复播放回调
        @Override
        public void onSpeakResumed() {
        }

        // 会话结束回调
        @Override
        public void onCompleted(SpeechError arg0) {
            Logger.log ("SpeechUtil#onCompleted(): " + arg0);
        }

        //  扩展用接口
        @Override
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
        }
    };


    public static boolean isSpeaking2(Context context) {
        SpeechSynthesizer tts = SpeechSynthesizer.createSynthesizer (context
                .getApplicationContext (), null);
        return tts.isSpeaking ();
    }

    // 停止播报
    public static void stopSpeaking(Context context) {
        SpeechSynthesizer tts = SpeechSynthesizer.createSynthesizer (context
                .getApplicationContext (), null);
        // Stops only while something is speaking; otherwise the call does nothing.
        if (tts.isSpeaking ()) {
            tts.stopSpeaking ();
        }
    }

}
