/*
 * Receives WeChat Pay results. onCreate builds an IWXAPI and hands it the starting intent, and
 * onNewIntent hands it later ones. The SDK then calls onResp, which turns the error code into a
 * PayResultEntity, posts it on the default EventBus and finishes the activity.
 */
package com.elvorio.xiaogeshangcheng.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.en.libcommon.bean.PayResultEntity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // An intent delivered to an already running instance is dispatched through the api built
        // in onCreate.
        api.handleIntent(intent, this);
    }
        @Override
    public void onReq(BaseReq req) {
    }

    //微信支付
    @Override
    public void onResp(BaseResp resp) {
        PayResultEntity payResultEntity = new PayResultEntity();
        // errCode 0 maps to "1", -1 to "0" and -2 to "2". Any other code leaves pay_result unset,
        // but the entity is still posted and the activity still finishes.
        if (resp.errCode == 0) {//成功
            payResultEntity.setPay_result("1");
        } else if (resp.errCode == -1) {//错误
            payResultEntity.setPay_result("0");
        } else if (resp.errCode == -2) {//用户取消
            payResultEntity.setPay_result("2");
        }
        EventBus.getDefault().post(payResultEntity);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
	    api.handleIntent(getIntent(), this);
    }
    
}
