/*
 * Declares the app's server API as a Retrofit interface. Every method posts a caller-built OkHttp
 * RequestBody to a path relative to the Retrofit base URL, and returns an RxJava 1 Observable of
 * the decoded response. Every response type is wrapped in BaseBean, whose type parameter picks the
 * payload class. The register, login, start-page, phone-validation, code-sending and real-name
 * calls decode LoginBean, while the home list, banner and news calls use LiCaiBean, HomeBannerBean
 * and HomeNewsBean. Most other endpoints share InviteFriendsBean, and signInState uses raw
 * BaseBean. No method declares headers or query parameters, so anything else the server needs must
 * be in the body or come from the OkHttp client the interface is built with.
 */
package com.quadalor.app.api.seivices;

import app.quadalor.com.common.base.bean.BaseBean;

import app.quadalor.com.common.base.bean.LiCaiBean;
import com.quadalor.app.bean.HomeBannerBean;
import com.quadalor.app.bean.HomeNewsBean;
import com.quadalor.app.bean.InviteFriendsBean;
import com.quadalor.app.bean.LoginBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit creates the implementation at runtime from these annotations. With the RxJava call
 * adapter, a request is sent only when the returned Observable is subscribed, and each new
 * subscription sends it again. Transport errors and non-success HTTP statuses reach the subscriber
 * through onError rather than as a BaseBean, so callers need an error handler as well as a check
 * of the decoded envelope.
 */
public interface AppService {

    //注册第一步接口
    @POST("user/register")
    Observable<BaseBean<LoginBean>> register(@Body RequestBody body);

    //app打开接口
    @POST("content/startpage")
    Observable<BaseBean<LoginBean>> startpage(@Body RequestBody body);

    //登录接口
    @POST("user/login")
    Observable<BaseBean<LoginBean>> login(@Body RequestBody body);

    //注册第二部绑定手机号
    @POST("user/validate")
    Observable<BaseBean<LoginBean>> validatePhone(@Body RequestBody body);

    //用户协议获取
    @POST("change/getProtocolUrl")
    Observable<BaseBean<InviteFriendsBean>> getXiYiUrl(@Body RequestBody body);

    //修改登录密码
    @POST("user/changepass")
    Observable<BaseBean<InviteFriendsBean>> updataLoginPassword(@Body RequestBody body);

    //忘记登录密码
    @POST("user/forget/pwd")
    Observable<BaseBean<InviteFriendsBean>> forgetLoginPass(@Body RequestBody body);

    //忘记登录密码发送验证码
    @POST("user/forget/check")
    Observable<BaseBean<InviteFriendsBean>> getMsgCode(@Body RequestBody body);

    //修改交易密码
    @POST("user/changepaypass")
    Observable<BaseBean<InviteFriendsBean>> updataPayPassword(@Body RequestBody body);

    //注册登录发送验证码
    @POST("user/registerCode")
    Observable<BaseBean<LoginBean>> sendMsg(@Body RequestBody body);

    //注册登录实名认证
    @POST("user/real")
    Observable<BaseBean<LoginBean>> realName(@Body RequestBody body);

    //验证码安全验证
    @POST("user/changePhone/check")
    Observable<BaseBean<InviteFriendsBean>> safetyVerification(@Body RequestBody body);

    //安全验证获取验证码
    @POST("user/changePhone/sendmsg")
    Observable<BaseBean<InviteFriendsBean>> yanZhengSend(@Body RequestBody body);

    //输入新手机号
    @POST("user/changePhone/change")
    Observable<BaseBean<InviteFriendsBean>> changeBindingPhone(@Body RequestBody body);

    //添加收货地址
    @POST("user/addAddress")
    Observable<BaseBean<InviteFriendsBean>> addAddress(@Body RequestBody body);

    //修改收货地址
    @POST("user/updateAddress")
    Observable<BaseBean<InviteFriendsBean>> changeAddress(@Body RequestBody body);

    //删除收货地址
    @POST("user/deletedAddress")
    Observable<BaseBean<InviteFriendsBean>> deleteAddress(@Body RequestBody body);

    //收货地址列表
    @POST("user/addressList")
    Observable<BaseBean<InviteFriendsBean>> addressList(@Body RequestBody body);

    //设为默认
    @POST("user/setDefaultAddress")
    Observable<BaseBean<InviteFriendsBean>> setDefaultAddress(@Body RequestBody body);

    //投资二级页面投资规则
    @POST("project/detail")
    Observable<BaseBean<InviteFriendsBean>> projectDetailInfo(@Body RequestBody body);

    //投资黄包选择
    @POST("project/award")
    Observable<BaseBean<InviteFriendsBean>> selectHongBao(@Body RequestBody body);

    //投资加息券选择
    @POST("project/increase")
    Observable<BaseBean<InviteFriendsBean>> selectCoupon(@Body RequestBody body);

    //立即投资
    @POST("project/order")
    Observable<BaseBean<InviteFriendsBean>> immediatelyInvest(@Body RequestBody body);

    //首页背地数据
    @POST("project/list")
    Observable<BaseBean<LiCaiBean>> homeBD(@Body RequestBody body);

    //首页banner
    @POST("content/banner")
    Observable<BaseBean<HomeBannerBean>> homeBanner(@Body RequestBody body);

    //投资人数和累计金额接口
    @POST("change/personStatistics")
    Observable<BaseBean<InviteFriendsBean>> getSize(@Body RequestBody body);

    //发现新闻
    @POST("article/list")
    Observable<BaseBean<HomeNewsBean>> homeNews(@Body RequestBody body);

    //是否显示更多
    @POST("change/moreInfoStatus")
    Observable<BaseBean<HomeNewsBean>> isShowMore(@Body RequestBody body);

    //点击新闻详情
    @POST("article/detail")
    Observable<BaseBean<HomeNewsBean>> homeNewsDetail(@Body RequestBody body);

    //获取用户信息
    @POST("change/userInfoStatus")
    Observable<BaseBean<InviteFriendsBean>> getUserState(@Body RequestBody body);

    //添加银行卡
    @POST("assets/bindbank")
    Observable<BaseBean<InviteFriendsBean>> addBankCard(@Body RequestBody body);

    //支持银行列表
    @POST("assets/ndbank")
    Observable<BaseBean<InviteFriendsBean>> supportBank(@Body RequestBody body);

    //绑卡支持加息券
    @POST("assets/bindbankAdvance")
    Observable<BaseBean<InviteFriendsBean>> bangCardTuiJin(@Body RequestBody body);

    //场景二连接绑卡页面
    @POST("change/getBankList")
    Observable<BaseBean<InviteFriendsBean>> selectBank(@Body RequestBody body);

    //个人中心接口
    @POST("assets/user")
    Observable<BaseBean<InviteFriendsBean>> userProperty(@Body RequestBody body);

    //用户投资列表
    @POST("project/userorder")
    Observable<BaseBean<InviteFriendsBean>> mineTouZi(@Body RequestBody body);

    //我的投资再投资列表
    @POST("project/orderprojectDes")
    Observable<BaseBean<InviteFriendsBean>> touZiDetail(@Body RequestBody body);

    //银行卡列表
    @POST("assets/bank")
    Observable<BaseBean<InviteFriendsBean>> bankCardList(@Body RequestBody body);

    //解绑银行卡
    @POST("assets/delbankAdvance")
    Observable<BaseBean<InviteFriendsBean>> jieBangTuiJin(@Body RequestBody body);

    //账单流水
    @POST("assets/billlist")
    Observable<BaseBean<InviteFriendsBean>> capitalRecord(@Body RequestBody body);

    //充值
    @POST("assets/recharge")
    Observable<BaseBean<InviteFriendsBean>> recharge(@Body RequestBody body);

    //充值记录
    @POST("assets/rechargelist")
    Observable<BaseBean<InviteFriendsBean>> rechargeList(@Body RequestBody body);

    //提现
    @POST("assets/cash")
    Observable<BaseBean<InviteFriendsBean>> withdraw(@Body RequestBody body);

    //提现记录
    @POST("assets/cashlist")
    Observable<BaseBean<InviteFriendsBean>> withdrawList(@Body RequestBody body);

    //几天赠红包或者加息券
    @POST("bestAward")
    Observable<BaseBean<InviteFriendsBean>> touZiReturn(@Body RequestBody body);

    //果果兑换
    @POST("fruit/storExchange")
    Observable<BaseBean<InviteFriendsBean>> woGuoDuiHuan(@Body RequestBody body);

    //兑换记录
    @POST("fruit/exchangeList")
    Observable<BaseBean<InviteFriendsBean>> woGuoDuiHuanJiLu(@Body RequestBody body);

    //我的果果
    @POST("fruit/myFruit")
    Observable<BaseBean<HomeNewsBean>> woGuoAmount(@Body RequestBody body);

    /**
     * Posts to fruit/storExchangePre and decodes the payload as InviteFriendsBean. Most fruit/
     * calls do the same; the exceptions are woGuoAmount and signIn, which use HomeNewsBean, and
     * signInState, which uses a raw BaseBean.
     */
    @POST("fruit/storExchangePre")
    Observable<BaseBean<InviteFriendsBean>> woGuoDetail(@Body RequestBody body);

    //商品列表
    @POST("fruit/mixList")
    Observable<BaseBean<InviteFriendsBean>> woGuoShop(@Body RequestBody body);

    //果果分类列表
    @POST("fruit/classifyPrizeList")
    Observable<BaseBean<InviteFriendsBean>> woGuoList(@Body RequestBody body);

    //好运拉霸
    @POST("fruit/joyLottery")
    Observable<BaseBean<InviteFriendsBean>> goodLucky(@Body RequestBody body);

    //客户端意见反馈
    @POST("user/back")
    Observable<BaseBean<InviteFriendsBean>> feedback(@Body RequestBody body);

    //app版本更新
    @POST("apptest/android")
    Observable<BaseBean<InviteFriendsBean>> versionUpdate(@Body RequestBody body);

    //邀请好友列表
    @POST(" fruit/inviteInvestList")
    Observable<BaseBean<InviteFriendsBean>> inviteFriendsList(@Body RequestBody body);

    //邀请好友
    @POST("fruit/invite")
    Observable<BaseBean<InviteFriendsBean>> inviteFriends(@Body RequestBody body);

    //连接新浪登录
    @POST("user/sina")
    Observable<BaseBean<InviteFriendsBean>> loginXinLang(@Body RequestBody body);

    //解绑银行卡
    @POST("assets/delbank")
    Observable<BaseBean<InviteFriendsBean>> jieBang(@Body RequestBody body);

    //签到
    @POST("fruit/userSign")
    Observable<BaseBean<HomeNewsBean>> signIn(@Body RequestBody body);

    //签到状态
    @POST("fruit/getSignStatus")
    Observable<BaseBean> signInState(@Body RequestBody body);

}
