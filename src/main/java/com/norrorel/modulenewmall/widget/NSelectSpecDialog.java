/*
 * Shows a bottom sheet where the user picks one value per goods attribute and a buy quantity, then
 * reports the chosen goods id, SKU id, quantity and price to an OnMallSpecClickListener. The
 * constructor runs initView, which fills the header from the goods data and either lists the
 * attributes (for several SKUs) or fixes the single SKU's price, stock and ids. It then runs
 * initEvent, which wires the confirm button and the attribute adapter. specMap is the shared
 * selection state: the adapter callback writes into it and rebuilds a SKU title to find the
 * matching SKU, and the confirm handler checks that it is complete before reporting.
 */
package com.norrorel.modulenewmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.en.libcommon.GlideKtxKt;
import com.norrorel.modulenewmall.R;
import com.norrorel.modulenewmall.home.adapter.NSelectSpecTitleAdapter;
import com.norrorel.modulenewmall.home.entity.NGoodsDetailsEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NSelectSpecDialog extends Dialog {

    private TextView tv_spec_describe, tv_goods_price, tv_confirm,tv_stock;

    private Context mContext;

    private OnMallSpecClickListener mOnMallSpecClickListener;
    private NGoodsDetailsEntity mData;


    /**
     * Holds one entry per attribute name, in getAttr() order, each null until the user picks a
     * value. LinkedHashMap keeps that order when put replaces a value, and the SKU title built in
     * onSpecSelect relies on it. Two attributes with the same name share one entry.
     */
    private LinkedHashMap<String, String> specMap = new LinkedHashMap<>();

    private NSpecBuyNumberBtn buyNumberBtn;

    private NSelectSpecTitleAdapter mSpecTitleAdapter;
    private RecyclerView rec_spec_title;

    private List<Integer> indexList = new ArrayList<>();

    private List<String> noCheckComposeSpecList = new ArrayList<>();
    private List<String> mayCheckComposeSpecList = new ArrayList<>();

    private String mGoodsSkuKey = "";
    private String mGoods_sku_id;
    private String mGoods_id;
    private String mGoods_price;
    private boolean isDefBuy;

    /**
     * initView must run before initEvent, because initEvent uses tv_confirm and mSpecTitleAdapter,
     * which initView creates.
     */
    public NSelectSpecDialog(Context context, NGoodsDetailsEntity data, boolean mIsDefBuy) {
        super(context, R.style.DialogBlackBgStyle);
        getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
        this.mContext = context;
        this.mData = data;
        this.isDefBuy = mIsDefBuy;
        initView();

        initEvent();

    }



    private void initView() {
        View view = View.inflate(mContext, R.layout.view_n_select_spec_dialog, null);
        ImageView ivGoodsCover = view.findViewById(R.id.iv_goods_cover);
        tv_spec_describe = view.findViewById(R.id.tv_spec_describe);
        tv_goods_price = view.findViewById(R.id.tv_goods_price);

        tv_stock = view.findViewById(R.id.tv_stock);
        GlideKtxKt.glideLoad(ivGoodsCover, mData.getImage_default(), R.mipmap.ic_place, R.mipmap.ic_place,false,0,new CenterCrop());
        // With no SKUs the label shows only the prefix. Otherwise it starts with the first SKU's
        // title, whatever the SKU count.
        if(mData.getGoods_sku_list().isEmpty()){
            tv_spec_describe.setText("已选:");
        }else {
            tv_spec_describe.setText(mData.getGoods_sku_list().get(0).getSku_title());
        }
        // Sets the goods-level price and stock. Type 4 takes the sale price when isDefBuy is true
        // and the activity price otherwise. Type 3 takes the seckill price and seckill stock.
        // Every other type takes the sale price and stock_amount.
        if (mData.getGoods_type() == 4) {
            if(isDefBuy){
                tv_goods_price.setText(mData.getSale_price());
            }else {
                tv_goods_price.setText(mData.getActivity_price());
            }
            tv_stock.setText("库存:  " + mData.getStock_amount()+"件");
        }else if(mData.getGoods_type() == 3){
            tv_goods_price.setText(mData.getPromotion_seckill().getSeckill_price());

            tv_stock.setText("库存:  " + mData.getPromotion_seckill().getSeckill_sale_stock()+"件");
        }
        else{
            tv_goods_price.setText(mData.getSale_price());
            LogUtils.d("fuckyou","stock:"+mData.getStock_amount());
            tv_stock.setText("库存:  " + mData.getStock_amount()+"件");
        }


        buyNumberBtn = view.findViewById(R.id.buyNumberBtn);


        // Seeds every attribute as unchosen, so the confirm check sees it as missing until the
        // adapter reports a pick.
        specMap.clear();
        for (int i = 0; i < mData.getAttr().size(); i++) {
            specMap.put(mData.getAttr().get(i).getName(),null);
        }


        rec_spec_title = view.findViewById(R.id.rec_spec_title);
        rec_spec_title.setLayoutManager(new LinearLayoutManager(mContext));
        mSpecTitleAdapter = new NSelectSpecTitleAdapter(R.layout.item_n_spec_title, null);
        // With anything but exactly one SKU, the adapter lists the attributes for picking. With
        // one SKU the list stays empty, and that SKU's price, ids and stock limit are set here,
        // replacing the goods-level price shown above, so confirm needs no choice.
        if (mData.getGoods_sku_list().size() != 1) {
            mSpecTitleAdapter.setNewData(mData.getAttr());
        }else{
            if(mData.getGoods_type() == 4){
                if(isDefBuy){
                    tv_goods_price.setText(mData.getGoods_sku_list().get(0).getSku_sale_price());
                    mGoods_price =  mData.getGoods_sku_list().get(0).getSku_sale_price();
                }else {
                    tv_goods_price.setText(mData.getGoods_sku_list().get(0).getSku_activity_price());
                    mGoods_price =  mData.getGoods_sku_list().get(0).getSku_activity_price();
                }
                tv_stock.setText("库存:  " + mData.getStock_amount()+"件");
                buyNumberBtn.setMaxNumber(Long.valueOf(mData.getStock_amount()));
            }else if(mData.getGoods_type() == 3){
                tv_goods_price.setText(mData.getGoods_sku_list().get(0).getSku_activity_price());

                mGoods_price =  mData.getGoods_sku_list().get(0).getSku_activity_price();
                tv_stock.setText("库存:  " + mData.getPromotion_seckill().getSeckill_sale_stock()+"件");
                buyNumberBtn.setMaxNumber(Long.valueOf(mData.getPromotion_seckill().getSeckill_sale_stock()));
            }
            else{
                tv_goods_price.setText(mData.getGoods_sku_list().get(0).getSku_sale_price());
                mGoods_price =  mData.getGoods_sku_list().get(0).getSku_sale_price();
                tv_stock.setText("库存:  " + mData.getStock_amount()+"件");
                buyNumberBtn.setMaxNumber(Long.valueOf(mData.getStock_amount()));
            }
            mGoods_sku_id = mData.getGoods_sku_list().get(0).getGoods_sku_id();
            mGoods_id = mData.getGoods_sku_list().get(0).getGoods_id();
            if(mOnMallSpecClickListener!=null){
                mOnMallSpecClickListener.onSetSelectedSpecTitle(mData.getGoods_sku_list().get(0).getSku_title());
            }
        }
        rec_spec_title.setAdapter(mSpecTitleAdapter);

        view.findViewById(R.id.iv_x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_confirm = view.findViewById(R.id.tv_confirm);
        setContentView(view);
    }

    private void initEvent() {
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener set, the click does nothing and the dialog stays open.
                if (mOnMallSpecClickListener != null) {
                    // For several SKUs every attribute needs a value. The first one still null or
                    // empty, in attribute order, is named in a toast, and the dialog stays open.
                    if (mData.getGoods_sku_list().size() != 1) {
                        for (Map.Entry<String, String> entry : specMap.entrySet()) {
                            String key = entry.getKey();
                            if (TextUtils.isEmpty(entry.getValue())) {
                                ToastUtils.showShort("请选择" + key);
                                return;
                            }
                        }
                    }

                    // The quantity is passed as the counter's text. The ids and price come from
                    // initView for one SKU, or from the last match in onSpecSelect.
                    mOnMallSpecClickListener.onConfirmClick(mGoods_id,mGoods_sku_id,buyNumberBtn.getBuyNumber(),mGoods_price);
                    dismiss();
                }

            }
        });




        mSpecTitleAdapter.setOnMallSpecSelectListener(new NSelectSpecTitleAdapter.OnMallSpecSelectListener() {
            @Override
            public void onSpecSelect(String attr, String attrVal,int position) {
               // Replacing the value keeps the key's position, so the loop below still walks in
               // getAttr() order.
               specMap.put(attr,attrVal);
               LogUtils.e("=========",attr,attrVal,position);
               // A SKU's title names each attribute's value in getAttr() order, e.g.
               // "颜色(红)-尺码(L)", so it matches once every attribute has a value.
               StringBuilder skuTitle = new StringBuilder();
               for (Map.Entry<String, String> entry : specMap.entrySet()) {
                   // With only 颜色 picked as 红 and 尺码 unset, this builds "颜色(红)-尺码(null)", which no
                   // SKU title matches, so the earlier selection stays.
                   skuTitle.append(skuTitle.length() > 0 ? "-" : "").append(entry.getKey()).append("(").append(entry.getValue()).append(")");
               }
               // There is no break, so if several SKUs share the title the last one wins. With no
               // match, the ids and price keep their earlier values.
               for (NGoodsDetailsEntity.GoodsSkuListBean sku : mData.getGoods_sku_list()) {
                   if (skuTitle.toString().equals(sku.getSku_title())) {
                       mGoods_sku_id = sku.getGoods_sku_id();
                       mGoods_id = sku.getGoods_id();
                       // The same price choice as the single-SKU case in initView.
                       mGoods_price = mData.getGoods_type() == 3 || (mData.getGoods_type() == 4 && !isDefBuy) ? sku.getSku_activity_price() : sku.getSku_sale_price();
                   }
               }
            }
        });
    }

    public String getSelectedGoodsSkuKey() {
        return mGoodsSkuKey;
    }


    /**
     * Width and gravity are set on each show, so the sheet spans the full screen width and sits at
     * the bottom.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public interface OnMallSpecClickListener {
        void onSetSelectedSpecTitle(String title);

        /**
         * buyNumberBtn carries the quantity text taken from NSpecBuyNumberBtn.getBuyNumber().
         */
        void onConfirmClick( String goods_id,String goods_sku_id,String buyNumberBtn, String goodsPrice);
    }


    public void setOnMallSpecClickListener(OnMallSpecClickListener onMallSpecClickListener) {
        this.mOnMallSpecClickListener = onMallSpecClickListener;
    }



}
