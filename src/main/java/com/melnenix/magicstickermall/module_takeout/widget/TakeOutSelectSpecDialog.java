/*
 * Shows a full-width dialog, centered, with a bottom animation, where the user picks one value for
 * each spec title and then adds the matching SKU to the cart or changes its quantity. setData
 * fills the title list and puts every title into specMap with no value. setCompositeSku supplies
 * the SKU combinations, and the selection handler loops over them, so it must be called before the
 * first pick. Each pick joins the chosen values with "-" in title order and looks up the
 * combination whose goods_skus_key equals that string. It marks with state "2" each attribute
 * whose sku_info_id equals a key segment seen only in zero-stock combinations. Quantities reach
 * OnSelectSpecListener, and changeBuyNum writes them back into the matching combination's
 * cart_num.
 */
package com.melnenix.magicstickermall.module_takeout.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melnenix.magicstickermall.module_takeout.R;
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutSpecTitleAdapter;
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutShopDetailsEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe 外卖选择商品规格弹窗
 */
public class TakeOutSelectSpecDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView tv_spec_selected;
    private TextView tv_add_cart;
    private RecyclerView rec_spec_title;
    private BuyNumberBtn buyNumberBtn;
    private TextView tv_spec_total_price;

    private TakeOutSpecTitleAdapter mSpecTitleAdapter;
    /**
     * Holds the caller's list itself, so changeBuyNum's setCart_num changes the caller's entries.
     */
    private List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean.GoodsSkusBean> compositeSku;
    /**
     * Keys are spec titles in the order setData received them, and values are the chosen values,
     * or null until one is picked. The insertion order of this LinkedHashMap sets the order of
     * segments in the joined key. A title that appears twice becomes one entry.
     */
    private LinkedHashMap<String, String> specMap = new LinkedHashMap<>();

    private String mGoods_id;
    /**
     * The SKU id and minimum purchase count of the combination that matches the full current
     * selection. Each pick sets them to null, and they stay null when nothing matches, which makes
     * the add-cart click return without doing anything.
     */
    private String mGoods_sku_id;
    private String mSku_least_num;

    private boolean isUpBuy = false;

    private List<Integer> indexList = new ArrayList<>();
    //记录当前规格下的所有组合规格值<没货的>
    private List<String> noCheckComposeSpecList = new ArrayList<>();
    //记录当前规格下的所有组合规格值<有货的>
    private List<String> mayCheckComposeSpecList = new ArrayList<>();

    /**
     * Quantity as a string. "0" switches the view back from the number button to the add-cart
     * text.
     */
    private String buyNumber = "0";

    public interface OnSelectSpecListener {

        /**
         * Called on the first add-cart click and on every later quantity change, with the quantity
         * as it stands after the minimum-purchase rule is applied.
         */
        void onAddCartClick(String goods_id, String goods_sku_id, String buyNumber);
    }

    private OnSelectSpecListener mOnSelectSpecListener;

    public void setOnSelectSpecListener(OnSelectSpecListener mOnSelectSpecListener) {
        this.mOnSelectSpecListener = mOnSelectSpecListener;
    }

    /**
     * initView must run before initEvent, because initEvent attaches listeners to buyNumberBtn and
     * the adapter that initView creates.
     */
    public TakeOutSelectSpecDialog(Context context) {
        super(context, R.style.DialogBlackBgStyle);
        getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
        mContext = context;
        initView();
        initEvent();
    }

    private void initView() {

        View view = View.inflate(mContext, R.layout.view_take_out_select_space_dialog, null);

        tv_spec_selected = view.findViewById(R.id.tv_spec_selected);
        tv_add_cart = view.findViewById(R.id.tv_add_cart);
        tv_add_cart.setOnClickListener(this::onClick);
        rec_spec_title = view.findViewById(R.id.rec_spec_title);
        buyNumberBtn = view.findViewById(R.id.buyNumberBtn);
        tv_spec_total_price = view.findViewById(R.id.tv_spec_total_price);

        rec_spec_title.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; setData supplies the titles later.
        mSpecTitleAdapter = new TakeOutSpecTitleAdapter(R.layout.item_take_out_spec_title, null);
        rec_spec_title.setAdapter(mSpecTitleAdapter);

        setContentView(view);
    }

    /**
     * Each call resets every attribute state to "0" and every title to unchosen, so no earlier
     * selection carries over into the new list.
     */
    public void setData(List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean.GoodsSkusKeyBean> specList) {

        specMap.clear();
        for (int i = 0; i < specList.size(); i++) {
            specMap.put(specList.get(i).getAttr_title(), null);
            for (int j = 0; j < specList.get(i).getAttr_list().size(); j++) {
                //初始化置为0
                specList.get(i).getAttr_list().get(j).setState("0");
            }
        }
        mSpecTitleAdapter.setNewData(specList);
    }

    public void setCompositeSku(List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean.GoodsSkusBean> specCompositeList) {
        compositeSku = specCompositeList;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless a listener is set. The first unchosen title, in title order, is
        // named in a "请选择" toast, and the method stops there.
        if (v.getId() == R.id.tv_add_cart) {
            if (mOnSelectSpecListener != null) {
                for (Map.Entry<String, String> entry : specMap.entrySet()) {
                    String key = entry.getKey();
                    if (TextUtils.isEmpty(entry.getValue())) {
                        ToastUtils.showShort("请选择" + key);
                        return;
                    }
                }

                // An incomplete selection, or one that matches no combination, leaves these null
                // and ends the click silently.
                if (TextUtils.isEmpty(mGoods_sku_id) || TextUtils.isEmpty(mSku_least_num)) {
                    return;
                }

                // The starting quantity is the minimum purchase when that is above 1, otherwise 1.
                // For example, a minimum of "3" starts at 3, and "0" or "1" starts at 1.
                if (Long.valueOf(mSku_least_num) > 1) {
                    buyNumberBtn.setBuyNumber(mSku_least_num);
                    buyNumber = mSku_least_num;
                } else {
                    buyNumberBtn.setBuyNumber("1");
                    buyNumber = "1";
                }
                // cart_num is updated before the listener is told, so picking the same combination
                // again shows the new count.
                changeBuyNum(buyNumber);
                tv_add_cart.setVisibility(View.GONE);
                buyNumberBtn.setVisibility(View.VISIBLE);
                mOnSelectSpecListener.onAddCartClick(mGoods_id, mGoods_sku_id, buyNumber);
            }
        }
    }

    private void initEvent() {

        //购买数量按钮点击
        buyNumberBtn.setOnNumberChangeListener(new BuyNumberBtn.OnNumberChangeListener() {
            @Override
            public void onNumberChange(String number) {

                buyNumber = number;
                // A count below the minimum is treated as removal. With a minimum of 3, going down
                // from 3 to 2 sets buyNumber to "0", shows "+3份起购" and passes "0" to the listener.
                if (Long.valueOf(number) < Long.valueOf(mSku_least_num)) {
                    if (Long.valueOf(mSku_least_num) > 1) {
                        tv_add_cart.setText("+" + mSku_least_num + "份起购");
                    } else {
                        tv_add_cart.setText("加入购物车");
                    }
                    buyNumber = "0";
                }

                if ("0".equals(buyNumber)) {
                    tv_add_cart.setVisibility(View.VISIBLE);
                    buyNumberBtn.setVisibility(View.GONE);
                }
                changeBuyNum(buyNumber);
                if (mOnSelectSpecListener != null) {
                    mOnSelectSpecListener.onAddCartClick(mGoods_id, mGoods_sku_id, buyNumber);
                }
            }
        });

        //规格选择点击事件
        mSpecTitleAdapter.setOnTakeOutSpecSelectListener((title, value) -> {
            // Runs on every value pick. It recomputes the matched SKU, the price and the
            // unavailable attributes from the whole of specMap, not only from the value just
            // picked.
            specMap.put(title, value);

            //清空无货的满足规格集合(每一种组合规格都过滤一遍)
            noCheckComposeSpecList.clear();
            //清空满足规格集合(每一种组合规格都过滤一遍)
            mayCheckComposeSpecList.clear();

            //重置数量和购物车状态
            buyNumberBtn.setVisibility(View.GONE);
            tv_add_cart.setVisibility(View.VISIBLE);
            //重置金额
            tv_spec_total_price.setText("0.00");

            //第一步 重置选中状态初始状态
            for (int i = 0; i < mSpecTitleAdapter.getData().size(); i++) {

                // Attributes that the previous pick marked "2" become selectable again. Other
                // states, such as the chosen one, are left alone.
                for (int j = 0; j < mSpecTitleAdapter.getData().get(i).getAttr_list().size(); j++) {

                    //初始化不可选状态为可选状态
                    if (mSpecTitleAdapter.getData().get(i).getAttr_list().get(j).getState() == "2") {
                        mSpecTitleAdapter.getData().get(i).getAttr_list().get(j).setState("0");
                    }
                }
            }

            //第二步 匹配数据
            StringBuffer sb = new StringBuffer();
            // Chosen values in title order. They are used below to find the combinations that
            // contain each one.
            List<String> result = new ArrayList<>(indexList.size());
            for (Map.Entry<String, String> entry : specMap.entrySet()) {
                String key = entry.getKey();
                String valut = entry.getValue();
                if (!TextUtils.isEmpty(valut)) {
                    result.add(valut);
                    sb.append(valut);
                    sb.append("-");
                }
            }

            String str = sb.toString();
            if (!TextUtils.isEmpty(str)) {
                // Drops the trailing "-". For example, "Large" and "Hot" give "Large-Hot".
                str = str.substring(0, str.length() - 1);
            }

            // Cleared so that a partial or unmatched selection can never reuse the SKU from the
            // last match.
            mGoods_id = null;
            mGoods_sku_id = null;
            mSku_least_num = null;
            //找到与所选规格完全匹配的组合,刷新价格、库存和购物车数量
            for (int i = 0; i < compositeSku.size(); i++) {
                if (str.equals(compositeSku.get(i).getGoods_skus_key())) {
                    mGoods_id = compositeSku.get(i).getGoods_id();
                    mGoods_sku_id = compositeSku.get(i).getGoods_sku_id();
                    mSku_least_num = compositeSku.get(i).getSku_least_num();
                    // Negative stock is treated as unlimited, with the number button capped at
                    // 10000. Otherwise the cap equals the stock.
                    if (Long.valueOf(compositeSku.get(i).getSku_stock()) < 0) {
                        buyNumberBtn.setMaxNumber(10000);
                    } else {
                        buyNumberBtn.setMaxNumber(Long.valueOf(compositeSku.get(i).getSku_stock()));
                    }
                    tv_spec_total_price.setText(compositeSku.get(i).getSku_sale_price());
                    // When this combination is already in the cart, the number button shows its
                    // count. Otherwise the add-cart text shows the minimum-purchase label.
                    buyNumberBtn.setBuyNumber(compositeSku.get(i).getCart_num());

                    if (!"0".equals(compositeSku.get(i).getCart_num())) {
                        buyNumberBtn.setVisibility(View.VISIBLE);
                        tv_add_cart.setVisibility(View.GONE);
                    } else {
                        buyNumberBtn.setVisibility(View.GONE);
                        if (Long.valueOf(compositeSku.get(i).getSku_least_num()) > 1) {
                            tv_add_cart.setText("+" + compositeSku.get(i).getSku_least_num() + "份起购");
                        } else {
                            tv_add_cart.setText("加入购物车");
                        }
                        tv_add_cart.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Both stock lists are cleared only at the start of the handler, so combinations
            // gathered for earlier chosen values are still there when later ones are checked.
            for (int i = 0; i < result.size(); i++) {

                //先从全部商品组里面找到包括所选属性的商品组
                for (int j = 0; j < compositeSku.size(); j++) {

                    //当前商品组按照"-"将规格信息切割
                    String[] attrData = compositeSku.get(j).getGoods_skus_key().split("-");

                    //判断商品组包含当前选中的属性
                    boolean isMax = false;
                    // Matches whole segments only, so "L" does not match "XL".
                    for (int p = 0; p < attrData.length; p++) {
                        if (attrData[p].equals(result.get(i))) {
                            isMax = true;
                        }
                    }

                    //商品组包含所选属性
                    if (isMax) {
                        //按库存区分组合
                        if ("0".equals(compositeSku.get(j).getSku_stock())) {
                            //没有库存的组合
                            noCheckComposeSpecList.add(compositeSku.get(j).getGoods_skus_key());
                        } else {
                            //有库存的组合
                            mayCheckComposeSpecList.add(compositeSku.get(j).getGoods_skus_key());
                        }
                    }
                }

                //保存只出现在无库存组合中的规格属性
                List<String> noGoodsAttrData = new ArrayList<>();
                // A segment counts as unavailable only if it occurs in no collected in-stock
                // combination. For example, with "Large" chosen, "Large-Hot" at stock "0" and
                // "Large-Cold" at stock 5 mark only "Hot".
                if (!noCheckComposeSpecList.isEmpty()) {

                    //保存无货的属性对照满足的属性
                    for (int p = 0; p < noCheckComposeSpecList.size(); p++) {

                        //获取当前无货的拼装属性值信息
                        String[] noCheckString = noCheckComposeSpecList.get(p).split("-");
                        //如果无货商品所包含的属性的在满足商品列表中是否有值
                        for (int q = 0; q < noCheckString.length; q++) {
                            //当前无货规格的属性
                            String noCheckSpec = noCheckString[q];
                            //是否在有货的组合中出现
                            boolean checkNoGoods = false;
                            //满足规格组
                            for (int i1 = 0; i1 < mayCheckComposeSpecList.size(); i1++) {

                                //满足规格信息按照"-"切割
                                String[] checkString = mayCheckComposeSpecList.get(i1).split("-");

                                for (int m = 0; m < checkString.length; m++) {

                                    //注:如果满足规格有个规格属性与无货的规格属性相同则不为缺货
                                    if (noCheckSpec.equals(checkString[m])) {
                                        checkNoGoods = true;
                                    }
                                }
                            }

                            //如果当前无货属性在满足的商品组中不存在断定无货
                            if (!checkNoGoods) {
                                // The same segment can be added more than once, which only sets
                                // the same state again.
                                noGoodsAttrData.add(noCheckSpec);
                            }
                        }
                    }
                }

                List<TakeOutShopDetailsEntity.ShopGoodsBean.CategoryGoodsBean.GoodsSkusKeyBean> attrList = mSpecTitleAdapter.getData();

                for (int m = 0; m < noGoodsAttrData.size(); m++) {

                    //所要寻找的属性id
                    String searchAttrId = noGoodsAttrData.get(m);

                    //遍历整个属性列表
                    for (int p = 0; p < attrList.size(); p++) {

                        // Searches all titles, because a segment is matched by sku_info_id and not
                        // by title.
                        for (int q = 0; q < attrList.get(p).getAttr_list().size(); q++) {

                            //在所有规格属性中找到满足条件的属性
                            if (searchAttrId.equals(attrList.get(p).getAttr_list().get(q).getSku_info_id())) {
                                //设置不可用状态
                                attrList.get(p).getAttr_list().get(q).setState("2");
                            }
                        }
                    }
                }
            }
            // One refresh after every chosen value has been processed.
            mSpecTitleAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 加入购物车 改变选中规格商品数量
     *
     * @param buyNum 商品数量
     */
    private void changeBuyNum(String buyNum) {

        //遍历出所有条件
        StringBuffer sb = new StringBuffer();
        // Builds the joined key the same way the selection handler does. Only when the selection
        // matches exactly does a combination's cart_num change.
        List<String> result = new ArrayList<>(indexList.size());
        for (Map.Entry<String, String> entry : specMap.entrySet()) {
            String key = entry.getKey();
            String valut = entry.getValue();
            if (!TextUtils.isEmpty(valut)) {
                result.add(valut);
                sb.append(valut);
                sb.append("-");
            }
        }

        String str = sb.toString();
        str = str.substring(0, str.length() - 1);
        for (int i = 0; i < compositeSku.size(); i++) {
            if (str.equals(compositeSku.get(i).getGoods_skus_key())) {
                //改变购物车商品数量
                compositeSku.get(i).setCart_num(buyNum);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();

        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        // Full screen width, centered, set after super.show().
        localLayoutParams.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(localLayoutParams);
        getWindow().setGravity(Gravity.CENTER);
    }
}
