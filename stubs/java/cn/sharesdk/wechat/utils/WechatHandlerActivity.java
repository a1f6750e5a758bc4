// Stand-in for ShareSDK's WeChat callback activity (ShareSDK is not served by any registry): reads what WeChat sends through the served WeChat OpenSDK, hands WeChat's requests to the subclass and closes; the ShareSDK stand-in never sends a share or login to WeChat, so no answer is waited for.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatHandlerActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        if (req instanceof GetMessageFromWX.Req) {
            onGetMessageFromWXReq(new WXMediaMessage());
        } else if (req instanceof ShowMessageFromWX.Req) {
            com.tencent.mm.opensdk.modelmsg.WXMediaMessage sent = ((ShowMessageFromWX.Req) req).message;
            WXMediaMessage msg = new WXMediaMessage();
            if (sent != null && sent.mediaObject instanceof com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) {
                WXAppExtendObject obj = new WXAppExtendObject();
                obj.extInfo = ((com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) sent.mediaObject).extInfo;
                msg.mediaObject = obj;
            }
            onShowMessageFromWXReq(msg);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
