// Stand-in for the iFlytek speech SDK's SpeechSynthesizer: one shared synthesizer that speaks
// nothing; it keeps its parameters and the texts it was given, and calls the listeners on the
// main thread (init 0; begin, then completed with no error).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {
    private static SpeechSynthesizer synthesizer;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final Map<String, String> params = new HashMap<>();
    private final List<String> spoken = new ArrayList<>();
    private boolean speaking;
    private int utterance;

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        if (synthesizer == null) {
            synthesizer = new SpeechSynthesizer();
        }
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return synthesizer;
    }

    public static SpeechSynthesizer getSynthesizer() {
        return synthesizer;
    }

    /** "params" with null clears all parameters, as the SDK documents. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else {
            // Parameters are only stored. With TTS_AUDIO_PATH set, the iFlytek SDK saves the
            // synthesized audio to that file, but here no file is written.
            params.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        spoken.add(text);
        speaking = true;
        final int id = ++utterance;
        // Begin and completed arrive together here, while the iFlytek SDK also reports buffer and
        // speaking progress while the audio plays.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (id != utterance) {
                    return; // stopped or replaced by a newer utterance
                }
                if (listener != null) {
                    listener.onSpeakBegin();
                }
                speaking = false;
                if (listener != null) {
                    listener.onCompleted(null);
                }
            }
        });
        return 0;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void stopSpeaking() {
        speaking = false;
        utterance++;
    }

    /** Texts given to startSpeaking, oldest first. */
    public List<String> getSpokenTexts() {
        return spoken;
    }

    public boolean destroy() {
        stopSpeaking();
        synchronized (SpeechSynthesizer.class) {
            if (synthesizer == this) {
                synthesizer = null;
            }
        }
        return true;
    }
}
