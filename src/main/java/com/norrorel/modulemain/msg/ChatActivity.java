/*
 * Opens a one-to-one chat screen. start() puts the peer id under "userId" and a display name under
 * TITLE_KEY. onCreate reads them back, embeds an EaseChatFragment that gets the same extras as its
 * arguments, and requests storage and camera permissions. onStart then gives the resolved name to
 * the fragment as its title. The live instance is held in a static field from onCreate to
 * onDestroy, and EaseUI gets it pushed on start and popped on stop.
 */
package com.norrorel.modulemain.msg;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.norrorel.modulemain.R;

/**
 * 聊天界面
 */
@Route(path = "/main/ChatActivity")
public class ChatActivity extends EaseBaseActivity {

	/**
	 * Set in onCreate and cleared to null in onDestroy, so any reader has to check for null first.
	 */
	public static ChatActivity activityInstance;
	private EaseChatFragment chatFragment;
	public static final String TITLE_KEY = "title_key";
	public String toChatUsername;
	String nickName;

	/**
	 * 跳转到聊天页面
	 * @param context                       上下文
	 * @param toChatUsername  聊天对方的id
	 * @param nickName                对方的昵称
	 */
	public static void start(Context context, String toChatUsername, String nickName) {
		Intent intent = new Intent(context, ChatActivity.class);
		// onCreate and onNewIntent read this same "userId" key; if it is renamed only here,
		// toChatUsername stays null.
		intent.putExtra("userId", toChatUsername);
		intent.putExtra(TITLE_KEY, nickName);
		context.startActivity(intent);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		activityInstance = this;
		//get user id or group id
		toChatUsername = getIntent().getExtras().getString("userId");
		nickName = getIntent().getStringExtra(TITLE_KEY);
		chatFragment = new EaseChatFragment();
		//pass parameters to chat fragment
		chatFragment.setArguments(getIntent().getExtras());
        BarUtils.setStatusBarLightMode(this, true);
		// The fragment goes into fl_content, so activity_chat must define that id. Its arguments
		// were set before this commit.
		getSupportFragmentManager().beginTransaction().add(R.id.fl_content, chatFragment).commit();
		checkPermission();
		// TextUtils.equals is null-safe. When the name equals the id, as in start(ctx, "u42",
		// "u42"), the cached user's nickname replaces it. If no user is found, the id stays as the
		// title.
		if (TextUtils.equals(nickName, toChatUsername)) {
			EaseUser userInfo = EaseUserUtils.getUserInfo(toChatUsername);
			if (userInfo != null) {
				nickName = userInfo.getNickname();
			}
		}

	}

	private void checkPermission() {
		// All three permissions are requested together and the rationale always asks again. A
		// grant does nothing more; a denial shows a toast and closes the screen.
		PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
				.callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("权限被拒绝，无法使用该功能");
                        finish();
                    }
                }).rationale((activity, shouldRequest) -> shouldRequest.again(true)).request();
	}


	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs after onCreate, so the title is the nickname resolved there.
		chatFragment.setTitle(nickName);
		EaseUI.getInstance().pushActivity(this);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		activityInstance = null;
	}


	@Override
	protected void onNewIntent(Intent intent) {
		// make sure only one chat activity is opened
		String username = intent.getStringExtra("userId");
		// For a different peer, such as "u7" while chatting with "u42", this screen finishes and a
		// new one starts with the incoming intent.
		if (toChatUsername.equals(username))
			super.onNewIntent(intent);
		else {
			finish();
			startActivity(intent);
		}
		
	}

	@Override
	public void onBackPressed() {
		// super is not called, so what happens on back is up to the fragment alone.
		chatFragment.onBackPressed();
	}
	
	public String getToChatUsername(){
	    return toChatUsername;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Matches the push in onStart, so EaseUI holds this activity only while it is started.
		EaseUI.getInstance().popActivity(this);
	}
}
