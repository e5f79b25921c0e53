// Stand-in for the Tencent timchat demo module's ChatActivity: no chat server, so the screen only
// shows the conversation it was opened for.
package com.tencent.qcloud.timchat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.timchat.TimUtils;

/**
 * The real timchat ChatActivity reads the type extra and loads that conversation's messages. This
 * stub never reads the type extra and only shows the identify string as centered text.
 */
public class ChatActivity extends Activity {
    public static final String EXTRA_IDENTIFY = "identify";
    public static final String EXTRA_TYPE = "type";

    public static void navToChat(Context context, String identify, TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_IDENTIFY, identify);
        intent.putExtra(EXTRA_TYPE, type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(getIntent().getStringExtra(EXTRA_IDENTIFY));
        setContentView(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TimUtils.setIsOnChat(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TimUtils.setIsOnChat(false);
    }
}
