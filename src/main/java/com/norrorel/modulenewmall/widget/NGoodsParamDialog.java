/*
 * A bottom-anchored dialog that shows a product's parameter HTML in a WebView, with a confirm
 * button that closes it. The constructor stores the content, inflates the layout, loads the HTML
 * and wires the button. Before loading, the HTML is run through Jsoup so that every img tag is
 * stretched to the view width. show() then widens the window to the full screen width and pins it
 * to the bottom.
 */
package com.norrorel.modulenewmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.norrorel.modulenewmall.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 商品参数弹框
 */
public class NGoodsParamDialog extends Dialog {

    private Context mContext;
    private String mContent;
    private WebView webView;
    private TextView tv_confirm;

    public NGoodsParamDialog(Context context,String content) {
        super(context, R.style.DialogBlackBgStyle);
        // The enter/exit animation is set on the window attributes in the constructor, before any
        // show() call.
        getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;  //进出动画
        mContext = context;
        // Must be assigned before initView(), because initView() hands mContent straight to
        // initWebView().
        mContent = content;
        initView();
        initEvent();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_n_goods_param_dialog, null);
        webView = view.findViewById(R.id.webView);
        initWebView(mContent);
        tv_confirm = view.findViewById(R.id.tv_confirm);

        setContentView(view);
    }

    private void initEvent() {
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 显示数据
     */
    private void initWebView(String content) {
        // Null or empty content skips the whole setup, so the WebView stays blank and the dialog
        // still shows.
        if (!TextUtils.isEmpty(content)) {
            //加载缓存有就用，没有就加载
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

            //自适应屏幕
            webView.getSettings().setLoadWithOverviewMode(true);

            //HTML就是一个普通的字符串而已(特殊标记)  ---富文本

            //1. mime 经常出现的格式
            //2. 编码
            webView.loadDataWithBaseURL(null, getNewContent(content), "text/html", "utf-8", null);
        }
    }

    /**
     * Jsoup parses the string into a full document, wrapping a bare fragment in html/body. Each
     * img gets width="100%" and height="auto" so wide images scale to the WebView, and the whole
     * document is serialized back to HTML.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements imgNodes = doc.getElementsByTag("img");
        for (Element imgNode : imgNodes) {
            imgNode.attr("width", "100%").attr("height", "auto");
        }

        return doc.toString();
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so each showing sets the window to the screen width and bottom
        // gravity.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
