/*
 * Declares the app's HTTP calls as a Retrofit interface, where each method becomes one request and
 * the reply arrives as an RxJava 2 Observable that sends the request when subscribed. Most methods
 * append an "r=" route to basePath and pass one "params" query string, decoding the reply as
 * BaseModel or XFBaseModel around an entity type. Other methods use fixed "index.php?i=34" paths
 * with separate query fields. Methods whose paths start with "/" resolve against the host root and
 * send "apptoken". Every argument is a @Query, so POST calls also carry their data in the URL.
 * Several routes are shared, so the method chosen decides reply parsing.
 */
package com.norsazo.app.api;

import com.norsazo.app.activity.MemberUpgradeRecordActivity;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.base.XFBasePage;
import com.norsazo.app.entity.AdCollectionRecordEntity;
import com.norsazo.app.entity.AdPushDetailsEntity;
import com.norsazo.app.entity.AddBankEntity;
import com.norsazo.app.entity.AddressListBean;
import com.norsazo.app.entity.AgreementBean;
import com.norsazo.app.entity.AlipayAuthorizedEntity;
import com.norsazo.app.entity.AutoWechatEntity;
import com.norsazo.app.entity.CategoriesEntity;
import com.norsazo.app.entity.CategoriesListBean;
import com.norsazo.app.entity.CategoryBean;
import com.norsazo.app.entity.CollectionProductEntity;
import com.norsazo.app.entity.CollectionShopEntity;
import com.norsazo.app.entity.CommodityManageBean;
import com.norsazo.app.entity.CouponBean;
import com.norsazo.app.entity.ExtensionDetailsEntity;
import com.norsazo.app.entity.FightGroupBean;
import com.norsazo.app.entity.FightGroupSpikeBean;
import com.norsazo.app.entity.GoodsDetailsEntity;
import com.norsazo.app.entity.GroupConfirmOrderEntity;
import com.norsazo.app.entity.GroupManageBase;
import com.norsazo.app.entity.GroupOrderDetailsEntity;
import com.norsazo.app.entity.GroupProductDetailsEntity;
import com.norsazo.app.entity.GuessYouLikeBean;
import com.norsazo.app.entity.HeadLineBean;
import com.norsazo.app.entity.HelpCenterDetailsEntity;
import com.norsazo.app.entity.HelpCenterEntity;
import com.norsazo.app.entity.HomeCarouselMapBean;
import com.norsazo.app.entity.HotSaleItemBean;
import com.norsazo.app.entity.JingDongGoodsEntity;
import com.norsazo.app.entity.JingDongOrderEntity;
import com.norsazo.app.entity.LimitTimeSpikeBean;
import com.norsazo.app.entity.LogisticsCompanyEntity;
import com.norsazo.app.entity.MallGoodsDetailsEneity;
import com.norsazo.app.entity.MallGoodsEneity;
import com.norsazo.app.entity.MallHomeBannerEntity;
import com.norsazo.app.entity.MallOrderEntity;
import com.norsazo.app.entity.MallSortEntity;
import com.norsazo.app.entity.MallSpecialEntity;
import com.norsazo.app.entity.MemberGradepayEntity;
import com.norsazo.app.entity.MemberUpgradeEntity;
import com.norsazo.app.entity.MerchantClassEntity;
import com.norsazo.app.entity.MessageCenterEntity;
import com.norsazo.app.entity.MutualAdvertisingBean;
import com.norsazo.app.entity.MyGiftEntity;
import com.norsazo.app.entity.MyTeamEntity;
import com.norsazo.app.entity.NationalPromotionBean;
import com.norsazo.app.entity.NavigationMenuBean;
import com.norsazo.app.entity.NearbyMerchantEntity;
import com.norsazo.app.entity.NewsEntity;
import com.norsazo.app.entity.OfflineSpikeListEntity;
import com.norsazo.app.entity.OfflineStoreInfoEntity;
import com.norsazo.app.entity.OfflineStoreListBean;
import com.norsazo.app.entity.OnLineHomeTabEntity;
import com.norsazo.app.entity.OnlineNominateEntity;
import com.norsazo.app.entity.OnlineProductDetailsEntity;
import com.norsazo.app.entity.OrderPayEntity;
import com.norsazo.app.entity.OrdinaryOrderEntity;
import com.norsazo.app.entity.ParticipationEntity;
import com.norsazo.app.entity.PinDuoDuoGoodsEntity;
import com.norsazo.app.entity.ProductDetailsBean;
import com.norsazo.app.entity.ProductReviewsListBean;
import com.norsazo.app.entity.PromotionCenterEntity;
import com.norsazo.app.entity.RMerchantBean;
import com.norsazo.app.entity.RProductsBean;
import com.norsazo.app.entity.ReceiveDetailsEntity;
import com.norsazo.app.entity.RecommendedProductEntity;
import com.norsazo.app.entity.RedEnvelopeRecordEntity;
import com.norsazo.app.entity.ScanCodeRecordEntity;
import com.norsazo.app.entity.SelectSpikeListEntity;
import com.norsazo.app.entity.SendCouponEntity;
import com.norsazo.app.entity.ShopBankCardListBean;
import com.norsazo.app.entity.ShopCouponsBean;
import com.norsazo.app.entity.ShopGoodsInfoEntity;
import com.norsazo.app.entity.ShopMallOrderEntity;
import com.norsazo.app.entity.ShopMemberBean;
import com.norsazo.app.entity.ShopRedEnvelopeRecordEntity;
import com.norsazo.app.entity.ShopWalletBean;
import com.norsazo.app.entity.ShopWithdrawaRecordListEntity;
import com.norsazo.app.entity.ShoppingCartEntity;
import com.norsazo.app.entity.SpendMoreOrderEntity;
import com.norsazo.app.entity.SpikeBean;
import com.norsazo.app.entity.SpikeProductDetailsEntity;
import com.norsazo.app.entity.SpikeTimePeriodEntity;
import com.norsazo.app.entity.SpikeTopicEntity;
import com.norsazo.app.entity.StoreBean;
import com.norsazo.app.entity.StoreEvaluationBean;
import com.norsazo.app.entity.StoreGoodsBean;
import com.norsazo.app.entity.StoreInfoEntity;
import com.norsazo.app.entity.SubmenuBean;
import com.norsazo.app.entity.SupportBankEntity;
import com.norsazo.app.entity.TaobaoOrderEntity;
import com.norsazo.app.entity.TransactRecordBean;
import com.norsazo.app.entity.UpdateFileEntity;
import com.norsazo.app.entity.UserAccountDetailsEntity;
import com.norsazo.app.entity.UserBean;
import com.norsazo.app.entity.UserCouponEntity;
import com.norsazo.app.entity.UserGeneralOrderDetails;
import com.norsazo.app.entity.UserGeneralOrderEntity;
import com.norsazo.app.entity.UserGiftsEntity;
import com.norsazo.app.entity.UserGroupOrderEntity;
import com.norsazo.app.entity.UserInfoEntity;
import com.norsazo.app.entity.UserOrderListEntity;
import com.norsazo.app.entity.UserPromotionRecordEntity;
import com.norsazo.app.entity.UserWithdrawalEntity;
import com.norsazo.app.entity.VerifiedEntity;
import com.norsazo.app.entity.VersionUpdatesEntity;
import com.norsazo.app.entity.WriteOffOrder2Entity;
import com.norsazo.app.entity.WriteOffOrderEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @描述 Api服务类
 */
public interface ApiService {

    String basePath = "ewei_shopv2_api.php?i=1&";

    /**
     * 获取先发图形验证码
     * @param params
     * @return
     */
    @POST(basePath + "r=verifyImgCode")
    Observable<XFBaseModel<String>> checkPatternCode(@Query("params") String params);


    /**
     * 验证获取验证码（滑动之前）
     * @param params
     * @return
     */
    @POST(basePath +"r=verifyCode")
    Observable<BaseModel<String>> checkVerifyingCode(@Query("params") String params);

    /**
     * 获取验证码（滑动之后）
     * @param params
     * @return
     */
    @POST(basePath + "r=getVerifyCode")
    Observable<XFBaseModel<String>> getVerifyingCode(@Query("params") String params);

    /**
     * 注册
     * @param params
     * @return
     */
    @POST(basePath + "r=signin")
    Observable<XFBaseModel<String>> registered(@Query("params") String params);

    /**
     * 登录
     * @param params
     * @return
     */
    @POST(basePath + "r=login")
    Observable<XFBaseModel<UserBean>> login(@Query("params") String params);
    /**
     * 滑动验证登录
     * @param params
     * @return
     */
    @POST(basePath + "r=verifyLogin")
    Observable<XFBaseModel<UserBean>> verifyLogin(@Query("params") String params);

    /**
     * 修改登录密码
     * @param params
     * @return
     */
    @POST(basePath + "r=member.password.change")
    Observable<BaseModel<String>> modifyLoginPassword(@Query("params") String params);

    /**
     * 获取注册协议
     * @param params
     * @return
     */
    @POST(basePath + "r=protocol")
    Observable<XFBaseModel<AgreementBean>> getRegistrationAgreement(@Query("params") String params);

    /**
     * 首页轮播图
     * @return
     */
    @POST(basePath + "r=home.slide")
    Observable<XFBaseModel<HomeCarouselMapBean>> getBanner(@Query("params") String params);

    /**
     * 积分商城轮播图
     * @param params
     * @return
     */
    @POST(basePath + "r=home.slide")
    Observable<XFBaseModel<MallHomeBannerEntity>> getMallHomeBanner(@Query("params") String params);

    /**
     * 新发产品
     * @return
     */
    @POST(basePath + "r=home.newgood")
    Observable<XFBaseModel<RProductsBean>> getProductsList();

    /**
     * 热销商品
     * @param
     * @return
     */
    @POST(basePath + "r=home.hotgood")
    Observable<XFBaseModel<HotSaleItemBean>> getHotSaleItemList(@Query("params") String s);

    /**
     * 特惠活动
     * @param
     * @return
     */
    @POST(basePath + "r=goods.index.salelist")
    Observable<XFBaseModel<MallSpecialEntity>> getPreferentialGoods(@Query("params") String s);

    /**
     * 获取商户的推荐列表
     * @return
     */
    @POST(basePath + "r=home.recomgood")
    Observable<XFBaseModel<RMerchantBean>> getRecommendedMerchantList();

    /**
     * 猜你喜欢商品
     * @param
     * @return
     */
    @POST(basePath + "r=home.history")
    Observable<XFBaseModel<GuessYouLikeBean>> getGuessYouLikeList(@Query("params") String s);

    /**
     * 下单抢购秒杀商品
     * @param params
     * @return
     */
    @POST(basePath + "r=seckill.rush")
    Observable<BaseModel<GroupConfirmOrderEntity>> getSpikeOrderInfo(@Query("params") String params);

    /**
     * 我的团队
     * @param
     * @return
     */
    @GET(basePath + "r=member.team")
    Observable<XFBaseModel<MyTeamEntity>> getMyTeamList(@Query("params") String s);

    /**
     * 获取首页文章头条广告
     * @return
     */
    @POST(basePath + "r=home.advert")
    Observable<XFBaseModel<HeadLineBean>> getHeadlineAdList();

    /**
     * 获取导航菜单
     * @return
     */
    @POST(basePath + "r=home.nav")
    Observable<XFBaseModel<NavigationMenuBean>> getNavigationMenuList();

    /**
     * 获取子菜单
     * @param params
     * @return
     */
    @GET(basePath + "r=cate")
    Observable<BaseModel<SubmenuBean>> getSecondaryMenu(@Query("params") String params);
    /**
     * 获取推荐分类子碰头菜单
     * @return
     */
    @GET(basePath + "r=cate.merch")
    Observable<XFBaseModel<SubmenuBean.RateBean>> getCateMerchMenu();

    /**
     * 银行卡相关验证码校验
     * @param params
     * @return
     */
    @POST(basePath + "r=member.bank.verifyCode")
    Observable<BaseModel<String>> checkCode(@Query("params") String params);

    /**
     * 获取首页秒杀商品
     * @return
     */
    @POST(basePath + "r=seckill")
    Observable<BaseModel<LimitTimeSpikeBean>> getHomeSeckillList();

    /**
     * 购物车添加商品
     * @param params
     * @return
     */
    @POST(basePath + "r=goods.index.addcar")
    Observable<BaseModel<String>> addShoppingCart(@Query("params") String params);

    /**
     * 购物车列表
     * @param params
     * @return
     */
    @POST(basePath + "r=goods.index.carlist")
    Observable<XFBaseModel<ShoppingCartEntity>> getShoppingCartList(@Query("params") String params);

    /**
     * 删除购物车商品
     * @param
     * @return
     */
    @POST(basePath + "r=goods.index.delcar")
    Observable<BaseModel<String>> deleteCarGoods(@Query("params") String params);

    /**
     * 购物车下单
     * @param params
     * @return
     */
    @POST(basePath + "r=goods.index.carorder")
    Observable<BaseModel<String>> shoppingCartSettle(@Query("params") String params);
    /**
     * 积分商城的分类数据
     * @param
     * @return
     */
    @POST(basePath + "r=home.foxbasecate")
    Observable<XFBaseModel<MallSortEntity>> getMallSubclassList(@Query("params") String params);

    /**
     * 商城商品列表
     * @param
     * @return
     */
    @POST(basePath + "r=goods.index")
    Observable<XFBaseModel<MallGoodsEneity>> getMallGoodsList(@Query("params") String params);

    /**
     * 商城商品详情
     * @param params
     * @return
     */
    @POST(basePath + "r=goods.index.detail")
    Observable<BaseModel<MallGoodsDetailsEneity>> getMallGoodsDetails(@Query("params") String params);
    /**
     * 创建商城下单
     * @param params
     * @return
     */
    @POST(basePath + "r=goods.index.createorder")
    Observable<BaseModel<String>> mallOrderPurchase(@Query("params") String params);

    /**
     * 商品、订单搜索
     * @param params
     * @return
     */
    @GET(basePath + "r=cate.goods")
    Observable<XFBaseModel<CategoriesEntity>> getCategoriesList(@Query("params") String params);

    /**
     * 选择物流公司
     * @return
     */
    @POST(basePath + "r=goods.index.expresslist")
    Observable<XFBaseModel<LogisticsCompanyEntity>> getLogisticsCompanyList();

    /**
     * 商品发货
     * @param params
     * @return
     */
    @POST(basePath + "r=goods.index.sendcargo")
    Observable<BaseModel<String>> shopShip(@Query("params") String params);
    /**
     * 获取特惠活动数据
     * @param params
     * @return
     */
    @POST(basePath + "r=promot.merch.index.goodlist")
    Observable<XFBaseModel<NationalPromotionBean>> getPromotionGoods(@Query("params") String params);

    /**
     * 特惠活动推广
     * @param params
     * @return
     */
    @POST(basePath + "r=promot.merch.index.addgoods")
    Observable<BaseModel<String>> addPromotionGoods(@Query("params") String params);

    /**
     * 秒杀商品时间段
     * @param params
     * @return
     */
    @POST(basePath + "r=seckill.goods.gettime")
    Observable<XFBaseModel<SpikeTimePeriodEntity>> getPeriodList(@Query("params") String params);

    /**
     * 秒杀分会场
     * @param params
     * @return
     */
    @POST(basePath + "r=seckill.goods.getroom")
    Observable<XFBaseModel<SpikeTopicEntity>> getMeetingPlaceList(@Query("params") String params);

    /**
     * 秒杀商品列表
     * @param params
     * @return
     */
    @GET(basePath + "r=seckill.merch.goods")
    Observable<XFBaseModel<SpikeBean>> getSpikeGoods(@Query("params") String params);

    /**
     * 获取选择秒杀商品列表
     * @param params
     * @return
     */
    @POST(basePath + "r=seckill.merch.goods")
    Observable<XFBaseModel<SelectSpikeListEntity>> getSelectSpikeList(@Query("params") String params);

    /**
     * 添加或编辑秒杀指定商品
     * @param params
     * @return
     */
    @POST(basePath + "r=seckill.goods.seckillgood")
    Observable<BaseModel<String>> addAndEditSpikeGoods(@Query("params") String params);

    /**
     * 获取秒杀商品详情
     * @param params
     * @return
     */
    @GET(basePath + "r=seckill.goods.seckillgood")
    Observable<BaseModel<SpikeBean>> getSpikeProductDetails(@Query("params") String params);

    /**
     * 获取秒杀列表
     * @param
     * @return
     */
    @POST(basePath + "r=seckill.getgoodseckill")
    Observable<BaseModel<OfflineSpikeListEntity>> getSpikeList(@Query("params") String params);

    /**
     * 获取秒杀商品详情
     * @param
     * @return
     */
    @POST(basePath + "r=seckill.getseckilldetail")
    Observable<BaseModel<SpikeProductDetailsEntity>> getSpikeDetails(@Query("params") String params);

    /**
     * 删除线下秒杀
     * @param params
     * @return
     */
    @POST(basePath + "r=seckill.delseckill")
    Observable<BaseModel<String>> deleteSpike(@Query("params") String params);

    /**
     * 获取秒杀商品列表
     * @param params
     * @return
     */
    @POST(basePath + "r=seckill.goods.seckilllist")
    Observable<XFBaseModel<SpikeBean>> getShopSpikeList(@Query("params") String params);

    /**
     * 删除商家拼团商品
     * @param
     * @return
     */
    @POST(basePath + "r=groups.merch.goods.delgroup")
    Observable<BaseModel<String>> deleteFightGroup(@Query("params") String params);

    /**
     * 发布商家拼团
     * @param
     * @return
     */
    @POST(basePath + "r=groups.merch.goods.create")
    Observable<BaseModel<String>> shopReleaseFightGroup(@Query("params") String params);

    /**
     * 商家团购商品列表
     * @param
     * @return
     */
    @POST(basePath + "r=groups.merch.goods")
    Observable<XFBaseModel<FightGroupBean>> getShopFightGroupList(@Query("params") String params);
    /**
     * 功能修改
     * @param
     * @return
     */
    @POST(basePath + "r=groups.merch.goods.update")
    Observable<BaseModel<String>> updateShopReleaseFightGroup(@Query("params") String params);

    /**
     * 商家拼团订单列表
     * @param params
     * @return
     */
    @POST(basePath + "r=groups.merch.order")
    Observable<XFBaseModel<UserGroupOrderEntity>> getMerchGroupsOrderList(@Query("params") String params);

    /**
     * 商家拼团管理列表
     * @param params
     * @return
     */
    @POST(basePath + "r=groups.order.goodlist")
    Observable<XFBaseModel<GroupManageBase>> getShopFightGroupManagementList(@Query("params") String params);

    /**
     * 获取首页推荐拼团
     * @return
     */
    @POST(basePath + "r=groups.recommend")
    Observable<XFBaseModel<FightGroupSpikeBean>> getFightGroup();
    /**
     * 修改或发布商家商品
     * @return
     */
    @POST(basePath + "r=goods.merch.create")
    Observable<BaseModel<String>> addingGoods(@Query("params") String params);

    /**
     * 商家商品列表
     * @return
     */
    @GET(basePath + "r=goods.merch")
    Observable<XFBaseModel<CommodityManageBean>> getMerchantGoodsList(@Query("params") String params);

    /**
     * 商家提现记录列表
     * @return
     */
    @POST(basePath + "r=apply.merch")
    Observable<XFBaseModel<ShopWithdrawaRecordListEntity>> getShopWithdrawalsRecordList(@Query("params") String params);

    /**
     * 拼团商品列表
     * @param params
     * @return
     */
    @POST(basePath + "r=groups.getlist")
    Observable<XFBaseModel<FightGroupSpikeBean>> getFightGroupList(@Query("params") String params);
    /**
     * 拼团商品详情
     * @param params
     * @return
     */
    @POST(basePath + "r=groups.goods.detail")
    Observable<BaseModel<GroupProductDetailsEntity>> getFightGroup(@Query("params") String params);

    /**
     * 拼团商品分类
     * @param params
     * @return
     */
    @POST(basePath + "r=groups.goods.getcate")
    Observable<XFBaseModel<CategoriesEntity>> getGroupsGoods(@Query("params") String params);

    /**
     * 参与拼团
     * @param params
     * @return
     */
    @POST(basePath + "r=groups.goods.fightGroups")
    Observable<BaseModel<ParticipationEntity>> participation(@Query("params") String params);

    /**
     * 拼团用户订单
     * @param
     * @return
     */
    @POST(basePath + "r=groups.order")
    Observable<XFBaseModel<UserGroupOrderEntity>> getUserGroupOrderList(@Query("params") String params);

    /**
     * 拼团用户订单详情
     * @param
     * @return
     */
    @POST(basePath + "r=groups.order.detail")
    Observable<BaseModel<GroupOrderDetailsEntity>> getUserGroupsOrderDetail(@Query("params") String params);

    /**
     * 删除拼团用户订单
     * @param params
     * @return
     */
    @POST(basePath + "r=groups.order.delete")
    Observable<BaseModel<String>> deleteUserGroupsOrder(@Query("params") String params);

    /**
     * 开团
     * @param params
     * @return
     */
    @POST(basePath + "r=groups.order.confirm")
    Observable<BaseModel<GroupConfirmOrderEntity>> getGroupConfirmOrder(@Query("params") String params);

    /**
     * 拼团确认订单
     * @param params
     * @return
     */
    @POST(basePath + "r=groups.order.confirm")
    Observable<BaseModel<GroupConfirmOrderEntity>> orderConfirm(@Query("params") String params);

    /**
     * 商家都分类数据
     * @return
     */
    @POST(basePath + "r=home.catestair")
    Observable<XFBaseModel<MallSortEntity>> getFirstSortList();
    /**
     * 新闻动态
     * @param params
     * @return
     */
    @GET(basePath + "r=articles")
    Observable<XFBaseModel<NewsEntity>> getNewsList(@Query("params") String params);
    /**
     * 新闻详情
     * @param params
     * @return
     */
    @GET(basePath + "r=articles.detail")
    Observable<BaseModel<NewsEntity>> getArticleDetails(@Query("params") String params);
    /**
     * 微信自动绑定
     * @param params
     * @return
     */
    @POST(basePath + "r=autoWechat")
    Observable<BaseModel<AutoWechatEntity>> autoWechat(@Query("params") String params);
    /**
     * 微信手机号绑定
     * @param params
     * @return
     */
    @POST(basePath + "r=bindingmb")
    Observable<BaseModel<String>> bindPhone(@Query("params") String params);
    /**
     * 积分付款码推送
     * @param params
     * @return
     */
    @POST(basePath + "r=home.scanorder")
    Observable<BaseModel<String>> homeScanInfo(@Query("params") String params);

    /**
     * 获取用户信息
     * @param params
     * @return
     */
    @POST(basePath + "r=member.info")
    Observable<BaseModel<UserInfoEntity>> getUserInfo(@Query("params") String params);
    /**
     * 支付积分付款码--打赏
     * @param params
     * @return
     */
    @POST(basePath + "r=home.scanpay")
    Observable<BaseModel<String>> homeScanPay(@Query("params") String params);
    /**
     * 获取版本更新
     * @return
     */
    @POST(basePath + "r=index.getversions")
    Observable<BaseModel<VersionUpdatesEntity>> getVersionUpdates();
    /**
     * 获取转账支持的银行列表
     * @param params
     * @return
     */
    @GET(basePath + "r=member.bank.banks")
    Observable<XFBaseModel<SupportBankEntity>> getSupportBankList(@Query("params") String params);
    /**
     * 获取银行卡列表
     * @param params
     * @return
     */
    @POST(basePath + "r=member.bank.mycards")
    Observable<XFBaseModel<ShopBankCardListBean>> getBankCardList(@Query("params") String params);
    /**
     * 添加银行卡
     * @param params
     * @return
     */
    @POST(basePath + "r=member.bank.create")
    Observable<BaseModel<AddBankEntity>> addBankCard(@Query("params") String params);
    /**
     * 修改银行卡
     * @param params
     * @return
     */
    @POST(basePath + "r=member.bank.update")
    Observable<BaseModel<String>> updateBankCard(@Query("params") String params);
    /**
     * 删除银行卡
     * @param params
     * @return
     */
    @POST(basePath + "r=member.bank.delete")
    Observable<BaseModel<String>> deleteBankCard(@Query("params") String params);

    /**
     * 收货地址列表
     * @param params
     * @return
     */
    @GET(basePath + "r=member.address")
    Observable<XFBaseModel<AddressListBean>> getAddressList(@Query("params") String params);

    /**
     * 添加或编辑收货地址
     * @param params
     * @return
     */
    @POST(basePath + "r=member.address.post")
    Observable<BaseModel<String>> addAndEditAddress(@Query("params") String params);

    /**
     * 删除收货地址
     * @param params
     * @return
     */
    @POST(basePath + "r=member.address.delete")
    Observable<BaseModel<String>> deleteAddress(@Query("params") String params);

    /**
     * 消息中心列表
     * @param params
     * @return
     */
    @GET(basePath + "r=member.message")
    Observable<XFBaseModel<MessageCenterEntity>> getMessageCenterList(@Query("params") String params);

    /**
     * 充值红包支付前获取信息
     * @param params
     * @return
     */
    @POST(basePath + "r=order.pay.checkZhongjin")
    Observable<BaseModel<String>> redPacketConfirmPay(@Query("params") String params);

    /**
     * 发红包获取验证码
     * @param params
     * @return
     */
    @POST(basePath + "r=order.pay.zhongjin")
    Observable<BaseModel<AddBankEntity>> redPacketPayGetCode(@Query("params") String params);
    /**
     * 领取发送礼品券
     * @param
     * @return
     */
    @POST(basePath + "r=home.sendcoupon")
    Observable<XFBaseModel<SendCouponEntity>> getSendCouponList(@Query("params") String params);
    /**
     * 领取商家优惠券
     * @param
     * @return
     */
    @GET(basePath + "r=store.merch.coupon.get")
    Observable<BaseModel<String>> receiveCoupon(@Query("params") String params);

    /**
     * 线下商家预约
     * @param string
     * @return
     */
    @GET(basePath + "r=store.index")
    Observable<BaseModel<OfflineStoreInfoEntity>> getOfflineMerchantStoreInfo(@Query("params") String string);

    /**
     * 线下商家列表功能
     * @param string
     * @return
     */
    @GET(basePath + "r=store.index.list")
    Observable<XFBaseModel<OfflineStoreListBean>> getOfflineMerchantStoreList(@Query("params") String string);
    /**
     * 附近商家列表
     * @param params
     * @return
     */
    @POST(basePath + "r=store.merch.nearStore")
    Observable<XFBaseModel<NearbyMerchantEntity>> getNearbyMerchantList(@Query("params") String params);
    /**
     * 线下商家商品列表
     * @param string
     * @return
     */
    @GET(basePath + "r=goods.normal.index")
    Observable<XFBaseModel<StoreGoodsBean>> getStoreGoodsList(@Query("params") String string);
    /**
     * 推荐商品列表
     * @param params
     * @return
     */
    @GET(basePath + "r=goods.normal.recommend")
    Observable<XFBaseModel<RecommendedProductEntity>> getRecommendedProductList(@Query("params") String params);
    /**
     * 线下商家商品详情
     * @param params
     * @return
     */
    @POST(basePath + "r=goods.store.info")
    Observable<BaseModel<GoodsDetailsEntity>> getOfflineStoreProductDetails(@Query("params") String params);
    /**
     * 线下商家评价列表
     * @param string
     * @return
     */
    @GET(basePath + "r=goods.merch.comment.store")
    Observable<XFBaseModel<StoreEvaluationBean>> getStoreEvaluationList(@Query("params") String string);
    /**
     * 商家创建或编辑信息
     * @return
     */
    @POST(basePath + "r=shop.merch.post")
    Observable<BaseModel<String>> updateStoreInfos(@Query("params") String params);
    /**
     * 获取商户信息
     * @return
     */
    @GET(basePath + "r=shop.merch")
    Observable<BaseModel<StoreInfoEntity>> getStoreInfos(@Query("params") String params);
    /**
     * 商家账户统计信息
     * @param params
     * @return
     */
    @GET(basePath + "r=store.merch.order.statistics")
    Observable<BaseModel<StoreInfoEntity>> getStoreAccountInfo(@Query("params") String params);
    /**
     * 商家会员列表
     * @param params
     * @return
     */
    @POST(basePath + "r=member.merch.users")
    Observable<BaseModel<ShopMemberBean>> getShopMemberList(@Query("params") String params);
    /**
     * 上下架
     * @return
     */
    @POST(basePath + "r=goods.merch.changeStatus")
    Observable<BaseModel<String>> commodityShelves(@Query("params") String params);
    /**
     * 商家订单
     * @return
     */
    @GET(basePath + "r=order.merch")
    Observable<XFBaseModel<OrdinaryOrderEntity>> getShopOrdinaryOrderList(@Query("params") String params);
    /**
     * 商家订单
     * @param params
     * @return
     */
    @GET(basePath + "r=order.merch")
    Observable<BaseModel<UpdateFileEntity>> getOrdinaryOrderList(@Query("params") String params);
    /**
     * 确认收货
     * @return
     */
    @POST(basePath + "r=goods.index.affirm")
    Observable<BaseModel<String>> confirmReceipt(@Query("params") String params);

    /**
     * 资金流水
     * @return
     */
    @POST(basePath + "r=store.merch.order.income")
    Observable<XFBaseModel<ShopWalletBean>> getShopWalletRecord(@Query("params") String params);
    /**
     * 提现账号（记录）
     * @return
     */
    @POST(basePath + "r=apply.user")
    Observable<XFBaseModel<ShopWithdrawaRecordListEntity>> getUserWithdrawalsRecordList(@Query("params") String params);
    /**
     * 已使用订单列表
     * @return
     */
    @POST(basePath + "r=order.get_sclist")
    Observable<XFBaseModel<ScanCodeRecordEntity>> getSclistList(@Query("params") String params);
    /**
     * 提现界面信息
     * @return
     */
    @GET(basePath + "r=apply.user")
    Observable<XFBaseModel<UserWithdrawalEntity>> getUserWithdrawalList(@Query("params") String params);
    /**
     * 用户账户明细
     * @param params
     * @return
     */
    @GET(basePath + "r=apply.user")
    Observable<XFBaseModel<UserAccountDetailsEntity>> getUserAccountDetailsList(@Query("params") String params);
    /**
     * 领取二维码信息
     * @return
     */
    @POST(basePath + "r=order.scinfo")
    Observable<BaseModel<ScanCodeRecordEntity>> getScanCodeOrderInfo(@Query("params") String params);

    /**
     * 微信支付宝红包发红包
     * @return
     */
    @POST(basePath + "r=advertising.merch.redPacket.create")
    Observable<BaseModel<AddBankEntity>> shopRedEnvelopes(@Query("params") String params);
    /**
     * 提现申请
     * @return
     */
    @GET(basePath + "r=apply.user.apply")
    Observable<BaseModel<String>> userWithdrawal(@Query("params") String params);
    /**
     * 修改用户信息
     * @return
     */
    @POST(basePath + "r=member.info.change")
    Observable<BaseModel<String>> modifyPersonalInfo(@Query("params") String params);
    /**
     * 商家提现
     * @return
     */
    @POST(basePath + "r=apply.merch.apply")
    Observable<BaseModel<String>> merchantWithdrawal(@Query("params") String params);
    /**
     * 帮助中心列表分类
     * @return
     */
    @GET(basePath + "r=articles.helps.cates")
    Observable<XFBaseModel<HelpCenterEntity>> getHelpCenterList();
    /**
     * 帮助中心列表
     * @return
     */
    @GET(basePath + "r=articles.helps.list")
    Observable<XFBaseModel<HelpCenterEntity>> getHelpCenterList(@Query("params") String params);
    /**
     * 详情
     * @return
     */
    @GET(basePath + "r=articles.helps.detail")
    Observable<BaseModel<HelpCenterDetailsEntity>> getHelpCenterDetails(@Query("params") String params);
    /**
     * 删除用户优惠券
     * @return
     */
    @POST(basePath + "r=advertising.coupon.delcoupon")
    Observable<BaseModel<String>> delUserCoupon(@Query("params") String params);
    /**
     * 发布推广列表
     * @return
     */
    @POST(basePath + "r=promot.merch.index")
    Observable<XFBaseModel<PromotionCenterEntity>> getUserPromotionGoods(@Query("params") String params);
    /**
     * 删除推广
     * @return
     */
    @POST(basePath + "r=promot.merch.delshare")
    Observable<BaseModel<String>> delShare(@Query("params") String params);
    /**
     * 获取分享记录
     * @return
     */
    @POST(basePath + "r=promot.merch.sharelog")
    Observable<XFBaseModel<UserPromotionRecordEntity>> getUserPromotionRecord(@Query("params") String params);
    /**
     * 获取分享提现详情
     * @return
     */
    @POST(basePath + "r=promot.merch.sharedetail")
    Observable<BaseModel<ExtensionDetailsEntity>> getExtensionDetails(@Query("params") String params);

    /**
     * 商家商城订单列表
     * @return
     */
    @POST(basePath + "r=goods.index.merchorder")
    Observable<XFBaseModel<ShopMallOrderEntity>> getShopMallOrderList(@Query("params") String params);

    /**
     * 积分商城订单列表
     * @return
     */
    @POST(basePath + "r=goods.index.orderlist")
    Observable<XFBaseModel<MallOrderEntity>> getMallOrderList(@Query("params") String params);
    /**
     * 用户订单列表
     * @param params
     * @return
     */
    @GET(basePath + "r=member.order")
    Observable<XFBaseModel<UserGeneralOrderEntity>> getUserGeneralOrderList(@Query("params") String params);
    /**
     * 用户订单列表
     * @param params
     * @return
     */
    @GET(basePath + "r=member.order")
    Observable<XFBaseModel<UserOrderListEntity>> getUserOrderList(@Query("params") String params);
    /**
     * 用户订单详情
     * @param params
     * @return
     */
    @POST(basePath + "r=member.order.detail")
    Observable<BaseModel<UserGeneralOrderDetails>> getUserGeneralOrderDetails(@Query("params") String params);
    /**
     * 取消积分商城用户订单
     * @return
     */
    @POST(basePath + "r=order.cancel_order")
    Observable<BaseModel<String>> cancelUserOrder(@Query("params") String params);
    /**
     * 删除积分商城用户订单
     * @return
     */
    @POST(basePath + "r=order.del_order")
    Observable<BaseModel<String>> delUserOrder(@Query("params") String params);
    /**
     * 获取优惠券信息
     * @return
     */
    @POST(basePath + "r=advertising.coupon")
    Observable<XFBaseModel<UserCouponEntity>> getUserCouponList(@Query("params") String params);
    /**
     * 兑换优惠券
     * @return
     */
    @POST(basePath + "r=advertising.coupon.getCouponlist")
    Observable<XFBaseModel<UserCouponEntity>> getUserCoupon(@Query("params") String params);
    /**
     * 红包记录
     * @param params
     * @return
     */
    @GET(basePath + "r=advertising.redPacket.log")
    Observable<XFBaseModel<RedEnvelopeRecordEntity>> getRedEnvelopeRecordList(@Query("params") String params);
    /**
     * 微信支付宝红包我发的列表
     * @return
     */
    @GET(basePath + "r=advertising.merch.redPacket")
    Observable<BaseModel<ShopRedEnvelopeRecordEntity>> getShopRedPacketList(@Query("params") String params);
    /**
     * 微信支付宝红包接收记录
     * @return
     */
    @GET(basePath + "r=advertising.merch.redPacket.log")
    Observable<XFBaseModel<ReceiveDetailsEntity>> getShopRedPacketReceiveRecordList(@Query("params") String params);
    /**
     * 红包领取记录
     * @param params
     * @return
     */
    @GET(basePath + "r=advertising.merch.redPacket.log")
    Observable<XFBaseModel<AdCollectionRecordEntity>> getAdRedPacketList(@Query("params") String params);
    /**
     * 优惠券领取记录
     * @param params
     * @return
     */
    @GET(basePath + "r=advertising.merch.coupon.getGotInfo")
    Observable<XFBaseModel<AdCollectionRecordEntity>> getAdCouponList(@Query("params") String params);
    /**
     * 礼品领取记录
     * @param params
     * @return
     */
    @POST(basePath + "r=goods.merch.getGiftsGotLog")
    Observable<XFBaseModel<AdCollectionRecordEntity>> getAdGiftsList(@Query("params") String params);
    /**
     * 购买商品
     * @return
     */
    @POST(basePath + "r=goods.store.buy")
    Observable<BaseModel<String>> purchaseGoods(@Query("params") String params);
    /**
     * 商家发布广告
     * @return
     */
    @POST(basePath + "r=advertising.merch.advertising.create")
    Observable<BaseModel<String>> releaseMutualAdvertising(@Query("params") String params);
    /**
     * 商家获得广告列表
     * @return
     */
    @GET(basePath + "r=advertising.merch.advertising")
    Observable<XFBaseModel<MutualAdvertisingBean>> getMutualAdvertising(@Query("params") String params);
    /**
     * 广告详情
     * @param params
     * @return
     */
    @POST(basePath + "r=advertising.advertising")
    Observable<BaseModel<AdPushDetailsEntity>> getAdvertisingDetails(@Query("params") String params);
    /**
     * 获取积分商城首页广告列表
     * @return
     */
    @POST(basePath + "r=home.advert")
    Observable<XFBaseModel<MallHomeBannerEntity>> getAdvertList();
    /**
     * 删除发布广告
     * @return
     */
    @POST(basePath + "r=advertising.merch.advertising.delete")
    Observable<BaseModel<String>> deleteAdvertisement(@Query("params") String params);
    /**
     * 领取广告列表
     * @return
     */
    @GET(basePath + "r=advertising.merch.advertising.dead")
    Observable<BaseModel<String>> obtainedAdvertisement(@Query("params") String params);
    /**
     * 获取首页秒杀专题
     * @return
     */
    @POST(basePath + "r=seckill.goods.gettask")
    Observable<XFBaseModel<SpikeTopicEntity>> getSpikeTopicList();
    /**
     * 获取当前省
     * @return
     */
    @GET(basePath + "r=getLocation")
    Observable<BaseModel<String>> updateTargeting(@Query("params") String params);

    /**
     * 支付宝支付
     * @return
     */
    @POST(basePath + "r=autoAlipay")
    Observable<BaseModel<AlipayAuthorizedEntity>> getAlipayAuthorized();

    /**
     * 会员升级订单
     * @param retrofitServiceKey
     * @return
     */
    @POST(basePath + "r=member.gradepay")
    Observable<BaseModel<MemberGradepayEntity>> memberUpgradeOrder(@Query("params") String retrofitServiceKey);
    /**
     * 判读真实认证是否已认证
     * @param retrofitServiceKey
     * @return
     */
    @GET(basePath + "r=member.info.realapprove")
    Observable<BaseModel<VerifiedEntity>> getRealapprove(@Query("params") String retrofitServiceKey);
    /**
     * 真实认证
     * @param retrofitServiceKey
     * @return
     */
    @POST(basePath + "r=member.info.realapprove")
    Observable<BaseModel<String>> realapprove(@Query("params") String retrofitServiceKey);

    /**
     * 会员升级订单
     * @param retrofitServiceKey
     * @return
     */
    @POST(basePath + "r=member.levellist")
    Observable<BaseModel<MemberUpgradeEntity>> getMemberUpgrade(@Query("params") String retrofitServiceKey);
    /**
     * 我的会员礼品
     * @param params
     * @return
     */
    @GET(basePath + "r=goods.merch.gifts")
    Observable<XFBaseModel<MyGiftEntity>> getMyGiftList(@Query("params") String params);
    /**
     * 会员升级记录
     * @param params
     * @return
     */
    @POST(basePath + "r=member.levellog")
    Observable<XFBaseModel<MemberUpgradeRecordActivity.MemberUpgradeRecordEntity>> getMemberUpgradeRecord(@Query("params") String params);

    /**
     * 转让
     * @param string
     * @return
     */
    @POST(basePath + "r=book.merch.info")
    Observable<BaseModel<TransactRecordBean>> getMerchBookInfo(@Query("params") String string);

    /**
     * 友情提示
     * @param string
     * @return
     */
    @POST(basePath + "r=book.merch")
    Observable<XFBaseModel<TransactRecordBean>> getMerchBookList(@Query("params") String string);
    /**
     * 获取商品头部数据
     * @param string
     * @return
     */
    @POST(basePath + "r=goods.merch.info")
    Observable<BaseModel<ShopGoodsInfoEntity>> getGoodsMerchInfo(@Query("params") String string);
    /****************************商家管理*********************/
    /**
     * 获取商家列表
     * @return
     */
    @GET(basePath + "r=cate.merch.all")
    Observable<XFBaseModel<MerchantClassEntity>> getMerchantClass();
    /**
     * 获取商家分类列表
     * @param params
     * @return
     */
    @GET(basePath + "r=cate.merch.getChild")
    Observable<XFBaseModel<MerchantClassEntity>> getSubclass(@Query("params") String params);
    /**
     * 申请入驻商家
     * @param params
     * @return
     */
    @POST(basePath + "r=member.apply")
    Observable<BaseModel<String>> applicationMerchant(@Query("params") String params);
    /**
     * 评论
     * @return
     */
    @POST(basePath + "r=goods.merch.comment.create")
    Observable<BaseModel<String>> createComment(@Query("params") String params);
    /**
     * 发布优惠券
     * @param params
     * @return
     */
    @POST(basePath + "r=advertising.merch.coupon.create")
    Observable<BaseModel<String>> publishCoupons(@Query("params") String params);
    /**
     * 编辑商家优惠券
     * @param params
     * @return
     */
    @POST(basePath + "r=advertising.merch.coupon.update")
    Observable<BaseModel<String>> updateCoupons(@Query("params") String params);
    /**
     * 获取商家优惠券详情
     * @param params
     * @return
     */
    @GET(basePath + "r=advertising.merch.coupon")
    Observable<XFBaseModel<CouponBean>> getCouponList(@Query("params") String params);

    /**
     * 删除商家优惠券
     * @param params
     * @return
     */
    @GET(basePath + "r=advertising.merch.coupon.delete")
    Observable<BaseModel<String>> deleteCoupon(@Query("params") String params);
    /**
     * 获取商家优惠券列表
     * @param params
     * @return
     */
    @GET(basePath + "r=store.merch.coupon")
    Observable<XFBaseModel<ShopCouponsBean>> getMerchantStoreCouponList(@Query("params") String params);
    /**
     * 领取优惠券
     * @param params
     * @return
     */
    @POST(basePath + "r=store.merch.coupon.get")
    Observable<BaseModel<String>> collectCoupons(@Query("params") String params);
    /**
     * 获取首页大分类
     */
    @POST("index.php?i=34&c=entry&m=welfare&do=shops&op=cate")
    Observable<XFBaseModel<CategoryBean>> getCategories();

    /**
     * 获取分类商品列表
     * @param id
     * @param screentype
     * @param keywords
     * @param page
     * @return
     */
    @POST("index.php?i=34&c=entry&m=welfare&do=goods&op=ongoodslist")
    Observable<XFBaseModel<List<CategoriesListBean>>> getClassifiedProductList(@Query("cateid") String id,
                                                                               @Query("screentype") String screentype,
                                                                               @Query("keywords") String keywords,
                                                                               @Query("page") int page);

    /**
     * 获取商家分类商品
     * @param moneytype
     * @param cid
     * @param spid
     * @param keywords
     * @param page
     * @return
     */
    @POST("index.php?i=34&c=entry&m=welfare&do=home&op=onlinegoodslist")
    Observable<XFBaseModel<XFBasePage<StoreBean>>> getMerchantProductList(@Query("moneytype") String moneytype,
                                                                          @Query("cid") String cid,
                                                                          @Query("spid") String spid,
                                                                          @Query("keywords") String keywords,
                                                                          @Query("page") int page);

    /**
     * 获取商品详情
     * @param id
     * @return
     */
    @POST("index.php?i=34&c=entry&m=welfare&do=goods&op=ongoodsInfo")
    Observable<XFBaseModel<ProductDetailsBean>> getProductDetails(@Query("id") String id);

    /**
     * 获取收藏列表
     * @return
     */
    @POST("ewei_shopv2_api.php?i=1&r=member.favorite.goods")
    Observable<XFBaseModel<CollectionProductEntity>> getFavoriteProductList(@Query("params") String params);
    /**
     * 获取收藏商家列表
     * @param params
     * @return
     */
    @POST(basePath + "r=member.favorite.merch")
    Observable<XFBaseModel<CollectionShopEntity>> getCollectionShopList(@Query("params") String params);
    /**
     * 查询商家或商品收藏情况
     * @param id
     * @return
     */
    @GET(basePath + "r=member.favorite.check")
    Observable<BaseModel<String>> checkCollection(@Query("params") String id);
    /**
     * 收藏商家或商品
     * @return
     */
    @POST(basePath + "r=member.favorite.add")
    Observable<BaseModel<String>> submitCollection(@Query("params") String id);
    /**
     * 取消收藏
     * @return
     */
    @POST(basePath + "r=member.favorite.remove")
    Observable<BaseModel<String>> removeCollection(@Query("params") String params);
    /**
     * 获取商品评论列表
     * @param id
     * @return
     */
    @POST("index.php?i=34&c=entry&m=welfare&do=goods&op=goodsjudgelist")
    Observable<XFBaseModel<ProductReviewsListBean>> getProductReviewsList(@Query("goodsId") String id);

    /**
     * 移除上传的图片
     * @param params
     * @return
     */
    @POST(basePath + "r=util.upload.remove")
    Observable<BaseModel<String>> removeFile(@Query("file") String params);
    /**
     * 添加到收藏
     * @param sures
     * @param id
     * @param spid
     * @return
     */
    @POST("index.php?i=34&c=entry&m=welfare&do=users&op=onlinecollect")
    Observable<XFBaseModel<String>> collectionProduct(@Query("sures") String sures,
                                                      @Query("goodsId") String id,
                                                      @Query("spid") String spid);

    /**
     * 获取商家信息
     * @param id
     * @return
     */
    @POST("index.php?i=34&c=entry&m=welfare&do=home&op=onlineshopgood")
    Observable<XFBaseModel<StoreBean>> getBusinessInfo( @Query("spid") String id);

    /**
     * 用户上传文件
     * @param params
     * @return
     */
    @POST(basePath + "r=util.upload")
    Observable<BaseModel<UpdateFileEntity>> updateFile(@Query("params") String params);

    /**
     * 支付
     * @param params
     * @return
     */
    @POST(basePath + "r=order.pay")
    Observable<BaseModel<OrderPayEntity>> getOrderPayInfo(@Query("params") String params);
    /**
     * 领取红包
     * @param params
     * @return
     */
    @GET(basePath + "r=advertising.redPacket.getByApp")
    Observable<BaseModel<String>> receivingRedEnvelope(@Query("params") String params);
    /**
     * 领取礼物
     * @param params
     * @return
     */
    @GET(basePath + "r=goods.normal.getGift")
    Observable<BaseModel<String>> receivingGifts(@Query("params") String params);
    /**
     * 用户礼物列表
     * @param params
     * @return
     */
    @POST(basePath + "r=goods.normal.myGifts")
    Observable<XFBaseModel<UserGiftsEntity>> getUserGiftsList(@Query("params") String params);
    /**
     * 核销二维码
     * @param params
     * @return
     */
    @GET(basePath + "r=check.order.check")
    Observable<BaseModel<String>> writeOffOrder(@Query("params") String params);
    /**
     * 获取待核销订单信息
     * @param params
     * @return
     */
    @POST(basePath + "r=check.order.info")
    Observable<BaseModel<WriteOffOrderEntity>> getCheckOrderInfo(@Query("params") String params);
    /**
     * 获取待核销订单信息
     * @param params
     * @return
     */
    @POST(basePath + "r=check.order.info")
    Observable<BaseModel<WriteOffOrder2Entity>> getCheckOrderInfo2(@Query("params") String params);
    /******************************拼多多**************************/
    /**
     * 首页表格列表
     * @param jdapptoken
     * @return
     */
    @POST("/pddmenulan")
    Observable<XFBaseModel<OnLineHomeTabEntity>> getPddTableList(@Query("apptoken") String jdapptoken);
    /**
     * PDD热门分类
     * @param jdapptoken
     * @return
     */
    @POST("/redkeyword")
    Observable<XFBaseModel<OnLineHomeTabEntity>> getPopularCate(@Query("apptoken") String jdapptoken);
    /**
     * 获取pdd商品列表
     * @param apptoken
     * @param keyword
     * @param page
     * @return
     */
    @POST("/getpdditem")
    Observable<XFBaseModel<PinDuoDuoGoodsEntity>> getPinDuosGoodsList(@Query("apptoken") String apptoken,
                                                                      @Query("keyword") String keyword,
                                                                      @Query("page") int page);
    /**
     * 获取pdd商品详情
     * @param apptoken
     * @param localOpenid
     * @param goodsid
     * @return
     */
    @POST("/pddgoodsdetail")
    Observable<BaseModel<PinDuoDuoGoodsEntity>> getPinDuosGoodsDetails(@Query("apptoken") String apptoken,
                                                                       @Query("localOpenid") String localOpenid,
                                                                       @Query("goodsid") String goodsid);

    /*****************************淘宝信息*******************************/
    /**
     *淘宝推送信息
     * @param retrofitServiceKey
     * @param userorderinfo
     * @return
     */
    @POST("/andoridordercallback")
    Observable<BaseModel<String>> taobaoInfo(@Query("apptoken") String retrofitServiceKey,@Query("userorderinfo")  String userorderinfo);

    /**
     * 淘宝订单列表
     * @param apptoken
     * @param localOpenid
     * @param tk_status
     * @param page
     * @return
     */
    @POST("/appadtborder")
    Observable<XFBaseModel<TaobaoOrderEntity>> getTaobaoOrderList(@Query("apptoken") String apptoken,
                                                                  @Query("localOpenid") String localOpenid,
                                                                  @Query("tk_status") String tk_status,
                                                                  @Query("page") int page);

    /*************************京东****************************/
    /**
     * 京东订单列表
     * @param retrofitServiceKey
     * @param order_id
     * @param order_status
     * @param pagenow
     * @return
     */
    @POST("/jdapporderlist")
    Observable<XFBaseModel<JingDongOrderEntity>> getJingDongOrderList(@Query("apptoken") String retrofitServiceKey,
                                                                      @Query("localOpenid") String order_id,
                                                                      @Query("order_status") String order_status,
                                                                      @Query("page") int pagenow);
    /**
     * 京东首页表格列表
     * @param jdapptoken
     * @return
     */
    @POST("/jdmenulan")
    Observable<XFBaseModel<OnLineHomeTabEntity>> getJDTableList(@Query("apptoken") String jdapptoken);
    /**
     * 获取京东商品列表
     * @param jdapptoken
     * @param same
     * @param pagenow
     * @return
     */
    @POST("/getjdunionitems")
    Observable<XFBaseModel<JingDongGoodsEntity>> getJingDongGoodsList(@Query("apptoken") String jdapptoken,
                                                                      @Query("keyword") String same,
                                                                      @Query("page") int pagenow);
    /**
     * 获取京东商品详情
     * @param apptoken
     * @param localOpenid
     * @param goodsid
     * @return
     */
    @POST("/jdgoodsdetail")
    Observable<BaseModel<JingDongGoodsEntity>> getJingDongGoodsDetails(@Query("apptoken") String apptoken,
                                                                       @Query("localOpenid") String localOpenid,
                                                                       @Query("goodsid") String goodsid);
    /***************************************线上商城*****************************************************/
    /**
     * 淘宝分类目录
     * @param jdapptoken
     * @return
     */
    @POST("/tbfenleimulu")
    Observable<XFBaseModel<OnLineHomeTabEntity>> getOnLinHomeTable(@Query("apptoken") String jdapptoken);

    /**
     * 获取商品详情
     * @param apptoken
     * @param itemid
     * @param istmall
     * @param localopenid
     * @return
     */
    @POST("/getiteminfo")
    Observable<BaseModel<OnlineProductDetailsEntity>> getOnlineProductDetails(@Query("apptoken") String apptoken,
                                                                              @Query("itemid") String itemid,
                                                                              @Query("istmall") String istmall,
                                                                              @Query("localOpenid") String localopenid);

    /**
     * 获取商品列表
     * @param retrofitServiceKey
     * @param goodstype
     * @param pagenow
     * @param pagesize
     * @param goods_ly
     * @return
     */
    @POST("/shouyegoodslist")
    Observable<XFBaseModel<OnlineNominateEntity>> getOnlineNominateList(@Query("apptoken") String retrofitServiceKey,
                                                          @Query("goodstype") String goodstype,
                                                          @Query("pageno") int pagenow,
                                                          @Query("pagesize") int pagesize,
                                                          @Query("goods_ly") String goods_ly);

    /**
     * 获取商品列表
     * @param cat
     * @param goodstype
     * @param pagenow
     * @param goods_ly
     * @param sort
     * @return
     */
    @POST("/shouyegoodslist")
    Observable<XFBaseModel<OnlineNominateEntity>> getOnlineNominateList(@Query("apptoken") String cat,
                                                                        @Query("goodstype") String goodstype,
                                                                        @Query("pageno") int pagenow,
                                                                        @Query("goods_ly") String goods_ly,
                                                                        @Query("sort") String sort);
    /**
     * 获取补充订单列表
     * @param apptoken
     * @param openid
     * @param order_status
     * @param pagenow
     * @return
     */
    @POST("/getincrementorderlist")
    Observable<XFBaseModel<SpendMoreOrderEntity>> getSpendMoreOrderList(@Query("apptoken") String apptoken,
                                                                        @Query("localOpenid") String openid,
                                                                        @Query("order_status") String order_status,
                                                                        @Query("page") int pagenow);
}
