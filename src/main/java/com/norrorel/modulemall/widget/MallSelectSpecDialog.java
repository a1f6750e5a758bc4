/*
 * Shows a bottom dialog where a shopper picks one value per goods attribute, then shows the price,
 * coupon price and stock of the matching SKU and reports the choice to a listener. The constructor
 * copies the goods entity and calls initView and then initEvent. initView fills the header by
 * goods type and promotion status, seeds specMap with one empty entry per attribute, and either
 * preselects a lone SKU or hands the attribute rows to MallSelectSpecTitleAdapter. initEvent wires
 * the confirm button and the adapter callback. The callback records each pick, looks up the SKU
 * whose key equals the picked values joined by "-", and marks values found only in out-of-stock
 * SKUs with state "2".
 */
package com.norrorel.modulemall.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.en.libcommon.util.NumberUtil;
import com.en.libcommon.util.ObjectCopyUtil;
import com.norrorel.modulemall.R;
import com.norrorel.modulemall.home.adapter.MallSelectSpecTitleAdapter;
import com.norrorel.modulemall.home.entity.MallGoodsDetailsEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 套餐选择窗
 */
public class MallSelectSpecDialog extends Dialog {
    /**
     * Used to inflate the layout and as the Glide context for the cover image.
     */
    private Context mContext;
    private RecyclerView rec_spec_title;
    private MallSpecBuyNumberBtn buyNumberBtn;
    /**
     * Holds what ObjectCopyUtil.copy returns for the caller's entity; initView and the selection
     * callback write attribute states into this object and rebuild its sku key list.
     */
    private MallGoodsDetailsEntity mData;//商品信息
    private LinearLayout layout_coupon;
    private TextView tv_goods_price;
    private TextView tv_coupon_price;
    /**
     * Maps each attribute title to the picked value, with null meaning not picked yet; insertion
     * order follows goods_sku_key, so joined values come out in attribute order.
     */
    private LinkedHashMap<String, String> specMap = new LinkedHashMap<>();
    private MallSelectSpecTitleAdapter mSpecTitleAdapter;
    /**
     * These three hold the SKU that matched last and are passed to onConfirmClick; with several
     * SKUs they stay null until a full match.
     */
    private String mGoods_id;
    private String mGoods_sku_id;
    private String mGoods_price;
    private OnMallSpecClickListener mOnMallSpecClickListener;
    private List<Integer> indexList=new ArrayList<>();
    private TextView tv_stock;
    private TextView tv_confirm;
    /**
     * 保存无货商品属性及其上下属性集合
     */
    private List<String> noCheckComposeSpecList = new ArrayList<>();
    /**
     * Holds keys of in-stock SKUs that contain a picked value; both lists are cleared at the start
     * of each selection callback.
     */
    private List<String> mayCheckComposeSpecList = new ArrayList<>();
    /**
     * Only matters for goods type "2": true shows the sale price, false the pink price.
     */
    private boolean isDefBuy;
    /**
     * Same as the three-argument constructor but leaves isDefBuy false, so type "2" goods show the
     * pink price.
     */
    @Deprecated
    public MallSelectSpecDialog(@NonNull Context context, MallGoodsDetailsEntity data) {
        super(context, R.style.DialogBlackBgStyle);
        getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
        mContext = context;
        // Everything below reads and changes this copy, not the entity the caller passed in.
        mData= (MallGoodsDetailsEntity) ObjectCopyUtil.INSTANCE.copy(data);
        // initView must run before initEvent, which uses tv_confirm and mSpecTitleAdapter created
        // there.
        initView();
        initEvent();
    }

    public MallSelectSpecDialog(@NonNull Context context, MallGoodsDetailsEntity data,boolean isDefBuy) {
        super(context, R.style.DialogBlackBgStyle);
        getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
        mContext = context;
        mData= (MallGoodsDetailsEntity) ObjectCopyUtil.INSTANCE.copy(data);
        this.isDefBuy =isDefBuy;
        initView();
        initEvent();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_mall_select_spec_dialog, null);
        tv_goods_price =  view.findViewById(R.id.tv_goods_price);
        tv_stock =  view.findViewById(R.id.tv_stock);
        layout_coupon =  view.findViewById(R.id.layout_coupon);
        tv_coupon_price =  view.findViewById(R.id.txt_coupon_price);
        //商品头像
        ImageView ivCover =  view.findViewById(R.id.iv_goods_cover);
        // Loads the first cover image, so the list needs at least one entry.
        Glide.with(mContext).load(mData.getCover_image().get(0)).into(ivCover);
        //是否显示优惠券
        if (Double.parseDouble(mData.getSku_coupon())==0){
            layout_coupon.setVisibility(View.GONE);
        }
        //具体金额
        if (mData.getGoods_type().equals("1")){
            tv_goods_price.setText(mData.getSale_price());
            tv_stock.setText("库存:  "+mData.getStock_amount()+"件");
            tv_coupon_price.setText(NumberUtil.INSTANCE.forMatDouble((Double.parseDouble(mData.getSale_price())-Double.parseDouble(mData.getSku_coupon()))));
        }else if (mData.getGoods_type().equals("2")){
            if (isDefBuy){
                tv_goods_price.setText(mData.getSale_price());
                tv_coupon_price.setText(NumberUtil.INSTANCE.forMatDouble((Double.parseDouble(mData.getSale_price())-Double.parseDouble(mData.getSku_coupon()))));
            }else {
                tv_goods_price.setText(mData.getPink_price());
                tv_coupon_price.setText(NumberUtil.INSTANCE.forMatDouble((Double.parseDouble(mData.getPink_price())-Double.parseDouble(mData.getSku_coupon()))));
            }
            tv_stock.setText("库存:  "+mData.getStock_amount()+"件");
        }else if (mData.getGoods_type().equals("3")){
            if (mData.getPromotion_status().equals("0")){
                tv_goods_price.setText(mData.getSale_price());
                tv_stock.setText("库存:  "+mData.getStock_amount()+"件");
                tv_coupon_price.setText(NumberUtil.INSTANCE.forMatDouble((Double.parseDouble(mData.getSale_price())-Double.parseDouble(mData.getSku_coupon()))));
            }else if (mData.getPromotion_status().equals("2")){
                tv_goods_price.setText(mData.getPromotion_seckill().getSeckill_price());
                tv_coupon_price.setText(NumberUtil.INSTANCE.forMatDouble((Double.parseDouble(mData.getPromotion_seckill().getSeckill_price())-Double.parseDouble(mData.getSku_coupon()))));
                tv_stock.setText("库存:  "+mData.getPromotion_seckill().getSeckill_sale_stock()+"件");
            }
        }
        TextView tv_spec_describe = view.findViewById(R.id.tv_spec_describe);
        // Joins the attribute titles with commas and no trailing comma, e.g. "选择  颜色,尺寸".
        StringBuffer attr_desc = new StringBuffer();
        attr_desc.append("选择  ");
        for (int i = 0; i < mData.getGoods_sku_key().size(); i++) {
            if (i != mData.getGoods_sku_key().size() - 1) {
                attr_desc.append(mData.getGoods_sku_key().get(i).getAttr_title());
                attr_desc.append(",");
            } else {
                attr_desc.append(mData.getGoods_sku_key().get(i).getAttr_title());
            }
        }
        tv_spec_describe.setText(attr_desc.toString());
        buyNumberBtn = view.findViewById(R.id.buyNumberBtn);
        //初始化map，key是属性，value为对应值
        for (int i = 0; i < mData.getGoods_sku_key().size(); i++) {
            specMap.put(mData.getGoods_sku_key().get(i).getAttr_title(), null);//属性 尺寸  颜色 暂时无值
        }
        //规格
        rec_spec_title = view.findViewById(R.id.rec_spec_title);
        rec_spec_title.setLayoutManager(new LinearLayoutManager(mContext));
        // With one attribute each SKU key is a single value, so a value whose sku_info_id equals
        // the key of a SKU with stock "0" is marked state "2" up front. The list is then cleared
        // and the same bean added back.
        if (mData.getGoods_sku_key().size()==1){
            MallGoodsDetailsEntity.GoodsSkuKeyBean goodsSkuKeyBean=mData.getGoods_sku_key().get(0);
            List<MallGoodsDetailsEntity.GoodsSkuKeyBean.AttrListBean> attrListBeanList=goodsSkuKeyBean.getAttr_list();
            for (int i = 0; i <attrListBeanList.size() ; i++) {
                for (int j = 0; j < mData.getGoods_sku_list().size(); j++) {
                    if (attrListBeanList.get(i).getSku_info_id().equals(mData.getGoods_sku_list().get(j).getGoods_skus_key())){
                        if ("0".equals(mData.getGoods_sku_list().get(j).getSku_stock())){
                            attrListBeanList.get(i).setState("2");
                        }
                    }
                }
            }
            goodsSkuKeyBean.setAttr_list(attrListBeanList);
            mData.getGoods_sku_key().clear();
            mData.getGoods_sku_key().add(goodsSkuKeyBean);
        }
        // Created without data; rows are only supplied when there is more than one SKU.
        mSpecTitleAdapter = new MallSelectSpecTitleAdapter(R.layout.item_mall_spec_title, null);
        // A lone SKU is preselected: price, stock, buy limit, ids and the "已选  title:sku_title"
        // text are set here. The adapter stays empty, so no attribute rows are shown and specMap
        // keeps its null values.
        if (mData.getGoods_sku_list().size()==1){
            if (mData.getGoods_type().equals("1")){
                tv_goods_price.setText(mData.getGoods_sku_list().get(0).getSku_sale_price());
                tv_coupon_price.setText(NumberUtil.INSTANCE.forMatDouble((Double.parseDouble(mData.getGoods_sku_list().get(0).getSku_sale_price())-Double.parseDouble(mData.getSku_coupon()))));
                mGoods_price=mData.getGoods_sku_list().get(0).getSku_sale_price();
                tv_stock.setText("库存:  "+mData.getStock_amount()+"件");
                buyNumberBtn.setMaxNumber(Long.valueOf(mData.getStock_amount()));
            }else if (mData.getGoods_type().equals("2")) {
                if (isDefBuy){
                    tv_goods_price.setText(mData.getGoods_sku_list().get(0).getSku_sale_price());
                    mGoods_price=mData.getGoods_sku_list().get(0).getSku_sale_price();
                }else {
                    tv_goods_price.setText(mData.getGoods_sku_list().get(0).getSku_pink_price());
                    mGoods_price=mData.getGoods_sku_list().get(0).getSku_pink_price();
                }
                tv_stock.setText("库存:  " + mData.getStock_amount() + "件");
                buyNumberBtn.setMaxNumber(Long.valueOf(mData.getStock_amount()));
            }else if (mData.getGoods_type().equals("3")){
                if (mData.getPromotion_status().equals("0")){
                    tv_goods_price.setText(mData.getGoods_sku_list().get(0).getSku_sale_price());
                    mGoods_price=mData.getGoods_sku_list().get(0).getSku_sale_price();
                    tv_stock.setText("库存:  "+mData.getStock_amount()+"件");
                    buyNumberBtn.setMaxNumber(Long.valueOf(mData.getStock_amount()));
                }else if (mData.getPromotion_status().equals("2")){
                    tv_goods_price.setText(mData.getGoods_sku_list().get(0).getSku_seckill_price());
                    mGoods_price=mData.getGoods_sku_list().get(0).getSku_seckill_price();
                    tv_stock.setText("库存:  "+mData.getPromotion_seckill().getSeckill_sale_stock()+"件");
                    buyNumberBtn.setMaxNumber(Long.valueOf(mData.getPromotion_seckill().getSeckill_sale_stock()));
                }
            }
            mGoods_sku_id=mData.getGoods_sku_list().get(0).getGoods_sku_id();
            mGoods_id=mData.getGoods_sku_list().get(0).getGoods_id();
            tv_spec_describe.setText("已选  "+mData.getGoods_sku_key().get(0).getAttr_title()+":"+mData.getGoods_sku_list().get(0).getSku_title());
            // initView runs inside the constructor, before setOnMallSpecClickListener can be
            // called, so the listener is still null here.
            if (mOnMallSpecClickListener!=null){
                mOnMallSpecClickListener.onSetSelectedSpecTitle(mData.getGoods_sku_list().get(0).getSku_title());
            }
            // Recomputes the coupon price from whatever price text was just set, so it follows the
            // branch chosen above.
            tv_coupon_price.setText(NumberUtil.INSTANCE.forMatDouble((Double.parseDouble(tv_goods_price.getText().toString())-Double.parseDouble(mData.getSku_coupon()))));
        }else {
            mSpecTitleAdapter.setNewData(mData.getGoods_sku_key());
        }
        rec_spec_title.setAdapter(mSpecTitleAdapter);
        view.findViewById(R.id.iv_x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm = view.findViewById(R.id.tv_confirm);
        // Set as content only after all views are bound and the adapter is attached.
        setContentView(view);
    }

    private void initEvent() {
        tv_confirm.setOnClickListener(v -> {
            if (mOnMallSpecClickListener != null) {
                // With several SKUs every attribute needs a value; the first empty one, in
                // attribute order, shows "请选择" plus its title and stops the confirm.
                if (mData.getGoods_sku_list().size()!=1){
                    for (Map.Entry<String, String> next : specMap.entrySet()) {
                        String spec = next.getKey();
                        String value = next.getValue();
                        if (TextUtils.isEmpty(value)) {
                            ToastUtils.showShort("请选择" + spec);
                            return;
                        }
                    }
                }
                // A lone SKU with stock "0" blocks confirm with an over-stock toast.
                if (mData.getGoods_sku_list().size()==1&&mData.getGoods_sku_list().get(0).getSku_stock().equals("0")){
                    ToastUtils.showShort("已超过库存");
                    return;
                }
                // Passes the last matched ids and price plus the buy count; the dialog closes only
                // on this path, and nothing happens when no listener is set.
                mOnMallSpecClickListener.onConfirmClick(mGoods_id, mGoods_sku_id, buyNumberBtn.getBuyNumber(),mGoods_price);
                dismiss();
            }
        });

        // Called by the adapter with an attribute title and the picked value, which is compared
        // below with the parts of goods_skus_key and with sku_info_id.
        mSpecTitleAdapter.setOnMallSpecSelectListener((key, value) -> {
            specMap.put(key, value);//获取选中规格
            noCheckComposeSpecList.clear();
            mayCheckComposeSpecList.clear();
            // With more than one attribute row, states of "2" are reset to "0" before being worked
            // out again; with a single row, the marks set in initView are kept.
            if ( mSpecTitleAdapter.getData().size()>1){
                for (int i = 0; i < mSpecTitleAdapter.getData().size(); i++) {
                    for (int j = 0; j < mSpecTitleAdapter.getData().get(i).getAttr_list().size(); j++) {
                        if ( mSpecTitleAdapter.getData().get(i).getAttr_list().get(j).getState() =="2"){
                            mSpecTitleAdapter.getData().get(i).getAttr_list().get(j).setState("0");
                        }
                    }
                }
            }

            // Joins the picked values in attribute order: {颜色=红色, 尺寸=L} gives "红色-L-" and, after
            // trimming, "红色-L". A partial pick such as {颜色=红色, 尺寸=null} gives "红色", which can only
            // match a one-part key.
            StringBuffer selectedValueBuffer = new StringBuffer();
            List<String> specValueList = new ArrayList<>(indexList.size());
            for (Map.Entry<String, String> next : specMap.entrySet()) {
                String spec = next.getKey();
                String specValue = next.getValue();//获取选中规格
                if (!TextUtils.isEmpty(specValue)) {
                    specValueList.add(specValue);
                    selectedValueBuffer.append(specValue);
                    selectedValueBuffer.append("-");
                }
            }
            String skuValueStr = selectedValueBuffer.toString();//红色-L-
            if (!TextUtils.isEmpty(skuValueStr)) {
                //去除最后的'-'号
                skuValueStr = skuValueStr.substring(0, skuValueStr.length() - 1);
            }
            //判断当前规格(全部选中)是否与待查规格一致
            List<MallGoodsDetailsEntity.GoodsSkuListBean> goods_sku_list = mData.getGoods_sku_list();

            // An exact key match updates ids, buy limit, price, stock text and coupon price;
            // Long.valueOf throws if sku_stock is not a whole number.
            for (int i = 0; i < goods_sku_list.size(); i++) {
                if (skuValueStr.equals(goods_sku_list.get(i).getGoods_skus_key())) {
                    mGoods_id=goods_sku_list.get(i).getGoods_id();
                    mGoods_sku_id=goods_sku_list.get(i).getGoods_sku_id();
                    // Caps the buy count at this SKU's stock.
                    buyNumberBtn.setMaxNumber(Long.valueOf(goods_sku_list.get(i).getSku_stock()));
                    if (mData.getGoods_type().equals("1")){
                        tv_goods_price.setText(goods_sku_list.get(i).getSku_sale_price());
                        mGoods_price=goods_sku_list.get(i).getSku_sale_price();
                    }else if (mData.getGoods_type().equals("2")){
                        if (isDefBuy){
                            tv_goods_price.setText(goods_sku_list.get(i).getSku_sale_price());
                            mGoods_price=goods_sku_list.get(i).getSku_sale_price();
                        }else {
                            tv_goods_price.setText(goods_sku_list.get(i).getSku_pink_price());
                            mGoods_price=goods_sku_list.get(i).getSku_pink_price();
                        }
                    }else if (mData.getGoods_type().equals("3")){
                        if (mData.getPromotion_status().equals("0")){
                            tv_goods_price.setText(goods_sku_list.get(i).getSku_sale_price());
                            mGoods_price=goods_sku_list.get(i).getSku_sale_price();
                        }else if (mData.getPromotion_status().equals("2")){
                            tv_goods_price.setText(goods_sku_list.get(i).getSku_seckill_price());
                            mGoods_price=goods_sku_list.get(i).getSku_seckill_price();
                        }
                    }
                    tv_stock.setText("库存:  "+goods_sku_list.get(i).getSku_stock()+"件");
                    if (mOnMallSpecClickListener!=null){
                        mOnMallSpecClickListener.onSetSelectedSpecTitle(goods_sku_list.get(i).getSku_title());
                    }
                    tv_coupon_price.setText(NumberUtil.INSTANCE.forMatDouble((Double.parseDouble(tv_goods_price.getText().toString())-Double.parseDouble(mData.getSku_coupon()))));
                }
            }

            // For each picked value, the keys of SKUs containing it are sorted into out-of-stock
            // and in-stock lists. These lists are not cleared between picked values, so they grow
            // across iterations.
            for (int i = 0; i < specValueList.size(); i++) {
                for (int j = 0; j < goods_sku_list.size(); j++) {
                    String[] split = goods_sku_list.get(j).getGoods_skus_key().split("-");
                    boolean chose=false;
                    for (int k = 0; k < split.length; k++) {
                        if (split[k].equals(specValueList.get(i))){
                            chose=true;
                        }
                    }
                    if (chose){
                        if ("0".equals(goods_sku_list.get(j).getSku_stock())) {
                            //没货的商品属性
                            noCheckComposeSpecList.add(goods_sku_list.get(j).getGoods_skus_key());
                        } else {
                            //有货的商品属性
                            mayCheckComposeSpecList.add(goods_sku_list.get(j).getGoods_skus_key());
                        }
                    }
                }

                //只出现在无货组合中的属性值
                List<String> lastList = new ArrayList<>();
                // Keeps each value of an out-of-stock key that appears in no in-stock key.
                // Example: picked 红色 with 红色-L at stock 0 and 红色-M at stock 5; 红色 appears in 红色-M,
                // L does not, so lastList is [L].
                if (!noCheckComposeSpecList.isEmpty()) {
                    for (int k = 0; k < noCheckComposeSpecList.size(); k++) {
                        String noCheckSpec = noCheckComposeSpecList.get(k);
                        String[] arr = noCheckSpec.split("-");
                        for(int x=0;x<arr.length;x++){
                            String temp = arr[x];
                            boolean ones=true;
                            for (int y = 0; y < mayCheckComposeSpecList.size(); y++) {
                                String[] arr2 = mayCheckComposeSpecList.get(y).split("-");
                                for(int j=0;j<arr2.length;j++){
                                    if (temp.equals(arr2[j])){
                                        ones=false;
                                    }
                                }
                            }
                            if (ones){
                                lastList.add(temp);
                            }
                        }

                    }
                }
                // Marks every row entry whose sku_info_id is in lastList with state "2", across
                // all attribute rows.
                List<MallGoodsDetailsEntity.GoodsSkuKeyBean> data = mSpecTitleAdapter.getData();
                for (int j = 0; j <lastList.size() ; j++) {
                    String id=lastList.get(j);
                    for (int k = 0; k <data.size() ; k++) {
                            for (int l = 0; l <data.get(k).getAttr_list().size(); l++) {
                                if (id.equals(data.get(k).getAttr_list().get(l).getSku_info_id())){
                                    data.get(k).getAttr_list().get(l).setState("2");
                                }
                        }
                    }
                }
            }
            // Redraws all rows so the new selection and the state marks show.
            mSpecTitleAdapter.notifyDataSetChanged();
        });

    }

    @Override
    public void show() {
        // After the dialog is shown, its window is stretched to screen width and pinned to the
        // bottom, every time show is called.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Read only by the confirm click and the selection callback, so it can be set any time after
     * construction.
     */
    public void setOnMallSpecClickListener(OnMallSpecClickListener onMallSpecClickListener) {
        this.mOnMallSpecClickListener = onMallSpecClickListener;
    }


    /***
     * 规格选择监听
     */
    public interface OnMallSpecClickListener {
        /***
         * 确定选择
         * @param buyNumber 购买数量
         */
        void onConfirmClick(String goods_id,String goods_sku_id, String buyNumber,String price);

        /**
         * Receives the sku_title of the SKU whose key matched the current pick.
         */
        void onSetSelectedSpecTitle(String selectedSpecTitle);

    }
}
