/*
 * Holds the relative path strings for the app's server calls and poster images, as String
 * constants grouped under section comments by feature: home page, tools, case records, sales
 * staff, sign-in, login, seeding classes, payment, promotion, collections, comments, the shop, the
 * xingyou feed, points, posters, uploads, offline courses and logistics. Because this is an
 * interface, every field is implicitly public, static and final, so nothing can reassign them at
 * run time. No value carries a scheme, a host or a leading slash. The file holds no state and no
 * logic.
 */
package com.pelvevik.juxiangyuan.net;

/**
 * Each constant here is a compile-time constant String, so javac copies its value into every class
 * that reads it. A changed value therefore only takes effect in those classes once they are
 * recompiled too.
 */
public interface QUrlName {
    /****************************首页*******************************/
    //首页上面图标配置
    String PACKAGE = "index/pacakage";

    //获取app首页顶部的icon区域是否需要配置
    String ICON = "index/icon";
    //首页所有banner接口
    String GET_BANNER = "index/getBanner";
    //全文公益路径
    String PUBLIC_LIST = "index/isFree/list";
    //新的全文公益路径
    String NEW_PUBLIC_LIST = "index/isFree/isBastNew";
    //养生公开课
    String SPECIA_LIST = "index/specialist/list";
    //推荐老师列表
    String NEW_RECOMMEND_LIST = "index/isIndex/list";

    //获取是否开启打赏
    String REBATE_LIST = "index/isRebate/rebateList";
    //获取广告
    String GET_ADVERT = "index/getAdvert";
    //    版本检测
    String CHECK_VERSION = "user/checkAppVersion";
    //老师分类
    String TEACHER_LIST = "xingyouchange/teacherList";
    //老师详情
    String TEACHER_INFO = "index/teacher/info";
    //医学法则
    String MEDICINE = "tool/zcytree";
    //医学法则搜索
    String MEDICINE_SEARCH = "tool/zcysearch";
    //医学文章列表
    String MEDICINE_ARTICLE = "medi/list";
    //医学文章详情
    String INFORMATION_DETAIL = "medi/info";
    //医学法则
    String ACUPOINT = "tool/xwtree";
    //健康百科医学是否对新手显示区分
    String NEW_MEDICINE = "medi/listXinshou";
    //健康百科医学详情
    String NEW_INFO_DETAIL = "medi/infoXinshou";

    //  穴位二级
    String ACUPOINT_SECOND = "tool/zcysecType";
    //新版的穴位二级
    String ACUPOINT_LIST = "tool/xwtype";
    //穴位查询
    String ACUPOINT_SEARCH = "tool/xwsearch";
    //新版道子藏书列表
    String NEW_TOOL_LIST = "tool/zyzywarticlelist";
    /**
     * Pairs with NEW_TOOL_LIST above: both sit under tool/ and share the zyzyw stem, one ending in
     * type and the other in articlelist. The TOOL_TYPE and TOOL_TYPE_LIST pair below repeats the
     * same shape with the xhzyw stem.
     */
    String NEW_TOOL = "tool/zyzywtype";
    //道子南针获取列表
    String TOOL_TYPE_LIST = "tool/xhzywarticlelist";
    //道子南针获取类型
    String TOOL_TYPE = "tool/xhzywtype";
    //道子南针跳转二级文章
    String TOOL_TYPE_INFO = "tool/xhzywnifo";
    String TOOL_VIEW = "tool/view";
    //用户心跳
    String USER_HEART = "user/heart";
    //用户信息
    String USER_INFO = "user/getUserInfo";
    //完善用户信息
    String PERFECT_INFO = "user/updateUserInfo";
    //我的二维码
    String GET_QR_CODE = "user/getMyQrCode";
    //医学法则知识文章
    String TOOL_INFO = "tool/info";
    //慧药寻方分类
    String DRUG_FIRST = "tool/zcytopType";
    //慧药寻方搜索
    String DRUG_SEARCH = "tool/xcyearch";
    //方剂搜索
    String PRESCRIPTION_SEARCH = "tool/zcfsearch";
    //饮食搜索
    String DIET_SEARCH = "tool/yssc";
    //专业版
    String CASE_CLASS_LIST = "casedepartment/list";                 // 获取所有病历科别列表
    /**
     * Sits under case/, while CASE_CLASS_LIST above sits under casedepartment/, so the two
     * department lists are separate paths rather than one path with a parameter.
     */
    String USER_CLASS_LIST = "case/usercasedepart";                 // 获取用户病历列表

    String CASE_LIST = "case/list";                                 // 获取病历列表
    String SAVE_CASE = "case/save";                                 // 病历添加
    String DELETE_CASE = "case/delete";                             // 病历删除
    String UPDATE_CASE = "case/update";                             // 病历更改
    String CASE_INFO = "case/info";                                 // 获得病历信息
    String AWARDPOOL_LIST = "awardpool/awardPoolList";              // 积分专区奖池列表
    String AWARDPOOL_ACTIVITYDES = "awardpool/activitydes";         // 积分规则说明
    String MYJIFEN = "awardpool/myjifen";                           // 我的积分和VIP限免次数
    String CLAZZ_LIST = "order/clazz/list";                          // 继续学习课程列表
    String CLAZZ_OFFLINELIST = "order/offline/list";                          // 继续学习线下课程列表
    String ORDER_SEEDING_LIST = "order/seeding/list";
    /**
     * Shares the order/ prefix with the lines above, but its value is just order/list, with no
     * third segment. CLAZZ_LIST and ORDER_SEEDING_LIST each add a segment after order/, and
     * CLAZZ_OFFLINELIST sits under order/offline/.
     */
    String SAVE_ORDER = "order/list";
    String GET_ORDER_INFO = "order/info";
    String MYGETAWARD_LIST = "awardpool/mygetawardList";             // 我的抽奖记录


    /**
     * The awardpool paths here continue the group that starts with AWARDPOOL_LIST above; the blank
     * lines between them don't separate them from it.
     */
    String AWARDPOOL_USERLIST = "awardpool/getAwardUserList";       // 中奖用户分页
    String GETAWARD = "awardpool/getaward";                         // 开奖接口
    String GETUSERATTESTATION = "userAttestation/getUserAttestation";  // 用户认证接口
    String SETUSERATTESTATION = "userAttestation/setUserAttestation";  // 设置用户认证接口
    String GETUSERATTESTATUS = "userAttestation/getUserAtteStatus";    // 获取用户认证状态接口
    String SEARCH_RECOMMEND = "index/search/teacher";               // 搜索页推荐老师
    String SEARCH_HOT = "index/search/keyword";                     // 推荐搜索关键字
    /**
     * The bare index/search value is also the prefix of SEARCH_RECOMMEND and SEARCH_HOT just above
     * it, so a check on the index/search prefix would match all three paths.
     */
    String SEARCH = "index/search";                                 // 搜索结果

    //业务员
    String MANNGERATTEATATION = "businessManager/getUserAttestation";//获取用户认证
    String BUSINESSMANAGERINDEX = "businessManager/businessManagerIndex";//业务员首页接口
    String MANAGERINCOMELIST = "businessManager/managerIncomeList";//业务员收益明细
    String MANAGERCASH = "businessManager/managerCash";//业务员提现
    String MANAGERCASHDETAIL = "businessManager/managerCashDetail";//业务员提现明细
    String PARTNERORDERLIST = "businessManager/managerBelongOrderList";//业务员本月创收的明细
    String USERLOGINADDRESS = "businessManager/userLoginAddress";//用户登录地址
    String MANAGERADDBOOK = "businessManager/managerAddbook";//业务员上传通讯录


    //地宗
    String LANDMANAGERINDEX = "businessDizong/businessDizongIndex";//地钟首页
    String LANDSHOUYILIST = "businessDizong/dzXiaoshoucensusList";//地钟销售收益列表
    String LANDMONTHLIST = "businessDizong/everyOneXiaoshouList";//地钟销售收益详情
    String LANDONEINFO = "businessDizong/everyOneYejiInfo";//单个业务员月业绩详情
    String LANDYEARLIST = "businessDizong/everyOneXiaoshouFenxiList";//地钟销售信息具体分析列表
    String LANDCASH = "businessDizong/dizongCash";//地钟提现接口
    String LANDCASRECORD = "businessDizong/dizongCashDetailList";//地钟提现明细
    String LANDJIESUANCASRECORD = "businessDizong/dizongJiesuanDetailList";//地钟结算提现明细
    String LANDBOOK = "businessDizong/xianyoudqList";//地钟的通讯录
    String LANDKEHULIST = "businessDizong/kehuList";//地钟的客户列表
    String NEW_LAND_MEDICINE = "businessDizong/helpcenter";//地钟帮助中心接口
    String NEW_LAND_INFO_DETAIL = "businessDizong/helpcenterInfo";//地钟帮助中心详情：


    //广告开屏
    String OPEN_AD = "index/openAd";


    //业务员签到 地宗签到
    String MY_SIGN = "managersign/sign";
    /**
     * The managersign/ group mixes the staff's own paths (sign, mysignlist) with paths that end in
     * dzmanager for the team and with the Wrz customer add, delete and update paths.
     */
    String TEAMCOUNT_SIGNNUM="managersign/dzmanagertuanduiqdnum";//地宗团队已签到人数
    String TEAMCOUNT_LIST="managersign/dzmanagertuanduiqdlist";//地宗团队已签到人员列表
    String MY_SIGN_LIST = "managersign/mysignlist";
    String CUSTOMER_LIST = "managersign/customerlist";
    String CUSTOMER_INFO = "managersign/customerinfo";
    String CUSTOMER_ADD = "managersign/addWrzCustomer";
    String CUSTOMER_DELETE = "managersign/deleteWrzCustomer";
    String CUSTOMER_UPDATE = "managersign/updateWrzCustomer";
    String TEAMCOUNT_DZMANAGE_LIST="managersign/dzmanagerlist";//地宗下面的所有业务员列表
    String TEAMCOUNT_DZMANAGEWQD_LIST="managersign/dzmanagerweiqdlist";//地宗未签到人员列表

    //登录注册
    String LOGIN = "user/login";
    String REGISTER = "user/register";
    String REGISTER_HUANXIN = "seedinggroup/register";
    String CHECK_PHONE = "user/checkPhoneIsExist";                  // 检查手机号
    String LOGIN_MOB = "user/mobGetPhone";                          // MobSDK一键登录
    String LOGIN_CODE = "user/loginBySms";                          // 手机验证码登录接口
    /**
     * Sits beside the older LOGIN_CODE value user/loginBySms. This path and the next one both name
     * login or register in a single call, one by SMS and one by phone.
     */
    String LOGIN_CODE_NEW = "user/loginOrRegisterBySms";                          // 手机验证码登录接口(新接口)
    String LOGIN_CODE_NEW_REGISTER = "user/loginOrRegisterByPhone";                          // 手机号登录或注册接口
    String LOGIN_WECHAT = "user/loginByWechat";                     // 微信登录
    String GET_INFO_BY_WECHAT = "user/loginWechatBindPhone";        // 微信登录绑定手机
    String GET_CODE = "user/sendSMSCode";                           // 获取验证码
    /**
     * The password-change values run as modifyPassStepOne and modifyPassStepTwo, and the two
     * constants hold different paths.
     */
    String MODIFY_PASSWORD_ONE = "user/modifyPassStepOne";          // 修改密码第一步
    String MODIFY_PASSWORD_TWO = "user/modifyPassStepTwo";          // 修改密码第二步

    /**
     * The constant names don't follow the path words here. FORGOT_PASSWORD holds findPassStepOne
     * and MODIFY_PASSWORD holds findPassStepTwo, so MODIFY_PASSWORD is not part of the modifyPass
     * pair above.
     */
    String FORGOT_PASSWORD = "user/findPassStepOne";                // 忘记密码第一步
    String MODIFY_PASSWORD = "user/findPassStepTwo";                // 忘记密码
    /**
     * Like the password pairs, the phone change takes two paths, changePhoneStepOne and
     * changePhoneStepTwo. Only the first constant carries the _ONE suffix.
     */
    String MODIFY_PHONE_ONE = "user/changePhoneStepOne";            // 更换手机第一步
    String MODIFY_PHONE = "user/changePhoneStepTwo";                // 更换手机
    /**
     * The only path under passport/; the other login values sit under user/.
     */
    String LOGOUT = "passport/signout";                             // 登出

    //联合登陆
    String BIND_WX = "user/bindWx";
    String UN_BIND = "user/unbindWx";
    //种子课堂
    String SEEDING_LIST = "seedinggroup/seedingGroupList";
    String SEEDING_INFO = "seedinggroup/seedingInfo";
    String GET_CHAT_ROOMS_USER = "seedinggroup/getChatroomsUser";

    String SAVE_CHAT_ROOMS = "seedinggroup/saveUserChatrooms";
    String SEEDING_G_INFO = "seedinggroup/seedingGroupInfo";
    //获取当前时间是早上中午还是晚上
    String GET_NIGHT = "index/currentmidnightNoon";

    //支付
    String ALI_PAY = "vip/buy";
    //等值会员支付
    String BUYHEYUAN = "vip/buyHeYuan";
    //    多支付
    String MULTIPLEPAY = "vip/buyNew";
    String VIP = "vip/des";
    String GET_CONTENT = "user/getContent";
    //反馈
    String FEED_BACK = "user/feedback";
    //数量统计
    String NEWS_NUM = "push/index/statis";
    String NEWS_ALL = "push/statis";

    //天使列表
    String ANGEL_LIST = "angel/spreadAngelUserList";
    //天使升级
    String ANGEL_UP = "angel/angelUpUp";
    //天使金额划入账户
    String ACCOUNT_CHANGE = "angel/accountChange";
    //推广页面
    String SPREAD_LIST_NEW = "user/spread/listNew";
    String SPREAD_LIST = "user/spread/list";
    String SPREAD_INFO = "user/spread/info";
    String ADD_SPREAD = "user/spread/update";
    String LIST_ANGEL = "user/spread/listAngel";
    String ORDER_ANGEL = "user/spread/orderAngel";
    String GET_SPREADER = "user/getUserSpreadInfo";
    String GET_SPREAD_INFO = "user/getSpreadInfo";
    String GET_SPREAD_INFO_BY_ID = "user/getSpreadInfoByUid";
    //收藏
    String COLLECTION = "user/collect";
    String GET_COLLECTION = "user/collect/list";
    /**
     * Unlike the user/collect paths around it, this value starts with the Collec/ segment and a
     * capital letter, so it shares no prefix with them.
     */
    String DELETE_COLLECTION = "Collec/delete";
    String COLLECT_INFO = "user/collect/info";
    String ANGEL_INCOME = "user/spread/angelIncomeList";
    String ANGEL_INCOME_NEW = "user/spread/angelIncomeListNew";
    String ANGEL_CASH = "angel/spreadAngelCash";                    // 天使结算提现
    String ANGEL_CASH_DETAIL = "angel/spreadAngelCashDetail";       // 天使结算提现详情

    //关注
    String FOLLOW = "user/fan";
    String FOLLOW_LIST = "user/fan/list";
    //点赞
    String PRAISE = "like/add";
    //评论
    String COMMENT = "comment/comment";
    String COMMENT_LIST = "comment/commentList";
    String COMMENT_APPEND = "comment/commentAppend";
    String COMMENT_APPEND_LIST = "comment/commentAppendList";

    String CLASS_DETAIL = "clazz/info";
    String CLASS_VIEW = "clazz/view";
    String COINBUY = "coin/coinBuy";
    String COINLIST = "coin/mycoinlist";
    String USERCOIN = "shopgoods/userCoin";
    String CLASS_UP = "clazz/upload";
    String CLASS_TEN_VIP = "clazz/classTenVip";
    String REBATE_CLAZZ = "clazz/infoRebate";
    String STUDENT_LIST = "clazz/playTop";
    String BECOME_AMB = "angel/getAngelBeforeInfo";

    String PUSH_CLICK = "push/report/click";
    String SEE_NEWS_NUM = "push/report/see";

    String SYSTEM_LIST = "push/syslist";
    String PUSH_PRAISE = "push/praiseList";
    String NOTICE_LIST = "push/actlist";
    String PUSH_COMMENT = "push/commentList";
    String SIGN_LIST = "user/sign/list";
    String SIGN = "user/sign/add";
    String TASK_INFO = "user/task/info";
    String HISTORY_LIST = "browsehitory/list";
    String SCORE_INFO = "user/score/info";

    String ADDCART = "shopgoods/addCard";
    String CARDLIST = "shopgoods/cardList";
    String CARTNUM = "shopgoods/cardListNum";
    String GOODINDEXLIST = "shopgoods/goodsIndexList";
    String GOODSCARDORDER = "shopgoods/goodsCardOrder";
    String GOODSDISCOUNTINFO = "shopgoods/goodsDiscountInfo";
    String GOODSINFO = "shopgoods/goodsInfo";
    String GOODSLIST = "shopgoods/goodsList";
    String GOODSLISTBYTYPE = "shopgoods/goodsListByType";
    String GOODSORDEROK = "shopgoods/goodsOrderOk";
    String GOONPAYORDER = "shopgoods/goOnPayOrder";
    String SHOPORDERINFO = "shopgoods/orderInfo";
    String SHOPORDERLIST = "shopgoods/orderList";
    String DELETEGOODSORDER = "shopgoods/deleteGoodsOrder";
    String ONEGOODSTYPELIST = "shopgoodsType/oneGoodsTypeList";
    String ALLGOODSTYPELIST = "shopgoodsType/allGoodsTypeList";
    String DELETECARD = "shopgoods/deleteCardChange";
    String UPDATECARDCHANGE = "shopgoods/updateCardChange";
    /**
     * Under shopgoods/, which keeps it apart from COLLECTION's user/collect path. COLLECTOUT and
     * COLLECTIIST below complete the shop's own collect group.
     */
    String COLLECT = "shopgoods/collect";
    String SHOPSEARCH = "shopgoods/search";

    String COLLECTOUT = "shopgoods/collectOut";
    String COLLECTIIST = "shopgoods/collectIist";
    String CANCELGUANZHUID = "xingyou/quxiaoguanzhu";
    String FRIENDSIDLIST = "xingyou/momentsListmy";
    String FRIENDSDEL = "xingyou/deletemoments";
    String FRIENDSCANCELZAN = "xingyou/quxiaodianzan";
    String FRIENDSCLICKZAN = "xingyou/dianzan";
    String GUANZHUID = "xingyou/guanzhu";
    String FRIENDS_PUBLISH = "xingyou/fabumoments";
    String FRIENDS_MINE_GZ = "xingyou/myguanzhu";
    String FRIENDS_SHE_GZ = "xingyou/sheguanzhu";
    String FRIENDSLIST = "xingyou/momentsList";
    String GETFRIENDSCER = "xingyou/userAttestationInfo";
    String FRIENDS_CERTIFICATION = "xingyou/setUserAttestation";
    String FRIENDSMAINLIST = "xingyou/momentsListgroup";
    String FRIENDSTOPMSG = "xingyou/momentshead";
    String FRIENDSDOCTOR = "xingyou/doctorfengcaiList";
    String UPLOADBCG = "xingyou/chengeBeijing";
    String FRIENDSId = "xingyou/momentsInfo";
    String FRIENDSDISCUSS = "xingyoucomment/comment";
    String DELDISCUSS = "xingyoucomment/deletecomment";
    /**
     * Holds exactly the same string as GUANZHUID above, so the two constants are equal by value.
     * Editing one of them leaves the other unchanged.
     */
    String FRIENDSLICKGUANZHU = "xingyou/guanzhu";

    //消息
    String MESSAGE_MAIN_NUM = "xingyou/getfootnum";
    String MESSAGE_CLICK_NUM = "xingyou/click";
    String MESSAGE_DISSCUSS_LIST = "xingyou/mycommentlist";
    String MESSAGE_ZAN_LIST = "xingyou/mypraiselist";
    String MESSAGE_FANS = "xingyou/myfensilist";
    String MESSAGE_FANS_LIST = "xingyou/myfensi";
    String MESSAGE_SHE_FANS_LIST = "xingyou/shefensi";
    String REMOVE_FANS = "xingyou/yichufensi";

    //专区
    String FENXAINGYOULI = "xingyouchange/fenxiangyouli";
    String DIANZAN = "xingyouchange/dianzan";
    String MOMENTSLIST = "xingyouchange/momentsList";
    String YUGAODIANZAN = "xingyouchange/yugaodianzan";
    String TALKLIST = "xingyouchange/talkList";
    String TALKINFO = "xingyouchange/talkInfo";
    String DELETETALK = "xingyouchange/deletetalk";
    String HUODONGBAOMING = "xingyouchange/huodongbaoming";
    String DETAILINFO = "xingyouchange/zhengjilingInfo";
    String ZUIXINYUGAO = "xingyouchange/zuixinyugao";
    String ZUIXINYUGAOINFO = "xingyouchange/zuixinyugaoInfo";
    String JIAONANG = "xingyouchange/jiaonang";
    String LIJIEPEIXUN = "xingyouchange/lijiepeixun";
    String ZHENGJILING = "xingyouchange/zhengjiling";
    String SHIYOUSHUO = "xingyouchange/shiyoushuo";
    String SEND_FABU_TALK = "xingyouchange/fabutalk";
    String JOINZHUANQU = "xingyouchange/joinzhuanqu";
    String ZHUAN_QU_LIST = "xingyouchange/zhuanquList";
    String ZHUANQUCLAZZLIST = "xingyouchange/zhuanquClazzlist";
    String ZHUAN_QU_GROUP_CHAT_LIST = "xingyouchange/zhuanqugroupchatList";
    //获取老师信息
    String DOCTORID = "xingyou/doctorfengcaiInfo";
    String ZANDOCTORID = "xingyou/doctorpraise";
    //分享
    String SHARE="user/share";

    //积分
    String COURSE_DETAIL = "scoregoods/clazzGoodsInfo";
    String INTEGRAL_INDEX = "scoregoods/index/type";
    String INTEGRAL_GOODS = "scoregoods/index/list";
    String INTEGRAL_CHANGE = "scoregoods/buy";
    String GOODS_DETAIL = "scoregoods/entityGoodsInfo";

    //种子模块
    String SEEDING_ONEREQUEST = "seedinggroup/onerequest";
    String SEEDING_LOGINOUT = "seedinggroup/getloginout";
    String SEEDING_REMIND = "seedinggroup/seedingRemind";
    String SEEDING_ZHIBO = "seedinggroup/getZhiboUrl";
    String SEEDING_FREE_SEEDING = "seedinggroup/getFreeSeeding";
    String TODAY_LIVE = "seedinggroup/today/live";

    //首页推荐跟精品
    String TREE_TYPES = "tree/types";
    String IS_INDEX = "tree/isIndex/list";
    String PACKAGE_CARD = "spreadCard/package/car";
    String PACKAGE_INFO = "package/info";

    //每日学习
    String EVERYDAYSTUDYLIST = "everydaystudy/everydaystudyList";
    String EVERYDAYSTUDYINFO = "everydaystudy/everydaystudyInfo";
    String EVERYDAYSTUDYPRAISE = "everydaystudy/everydaystudypraise";
    String EVERYRECORD = "everydaystudy/everydaystudybrowse";

    //关于我们
    String ABOUT_US = "user/aboutUs";
    //热门列表
    String SEEDING_ISHOTLIST = "index/isHot/isHotList";
    /**
     * Its value, user/setUserAddress, has the same last segment as ADD_ADDRESS,
     * useraddress/setUserAddress, but a different first segment, so the two constants don't hold
     * the same path.
     */
    String GET_ADDRESS = "useraddress/getUserAddress";//(获取默认收获地址)
    String SAVE_ADDRESS = "user/setUserAddress";//(保存收获地址)
    String DELETE_ADDRESS = "useraddress/delUserAddress";//(删除收获地址)
    String GET_ADDRESS_LIST = "useraddress/userAddressList";//(收获地址列表)
    String SAVE_ISDEFAULT = "useraddress/setDefaultAddress";//(设置默认收获地址)
    String AREA = "region/allProvinceList";//（所有省份列表）
    String AREA_CITY = "region/getSonCityList";     // 根据父级ID获得地区列表
    String SPREADCARD_USE = "spreadCard/use";//(兑换福利套餐)
    String SPREADCARD_DZXZ_USE = "businessManager/cardnoDuihuan";//(地宗销售专用兑换福利套餐)

    String FIRST_BOOK = "tool/booktoptype";//（一级目录）
    String SECOND_BOOK="tool/booksectype";//(二级目录)
    String CHAPTER_LIST="tool/bookchapterlist";//(二级目录中的文章列表)
    String BOOK_LIST = "tool/booklist";//(书籍搜索)
    //海报
    String GET_SHARE_POSTER= "clazz/hb.png";//获取课程分享海报
    String GET_SHOP_SHARE_HBINFO_IMG="clazz/shopgoodshb.png";//分享电子课程商城首页的海报
    String GET_HB_POSTER= "clazz/hbviporangel.png";//获取vip或天使海报
    String GET_HB_OFFLINE= "clazz/offlinehb.png";//获取线下课海报
    String GET_HB_SEEDING= "clazz/seedinghb.png";//获取种子课海报
    /**
     * The only poster value under config/ and the only one ending in .jpg; none of the info paths
     * below shares its stem.
     */
    String GET_HB_PREFERENTIAL= "config/thhb/thhb_head.jpg";//获取特惠海报头图
    String GET_INTRODUCE= "clazz/hbintroduce.png";//获取介绍海报

    String GET_SHARE_HBINFO="clazz/hbinfo";//海报信息接口
    String GET_WORDS_HBINFO="clazz/hbviporangel";//vip或天使海报信息
    String GET_OFFLINE_HBINFO="clazz/offlinehbinfo";//获取线下课海报信息
    String GET_SEEDING_HBINFO="clazz/seedinghbinfo";//获取种子课海报信息
    String GET_SHOP_SHARE_HBINFO="clazz/shopgoodshbinfo";//获取电子课程商城首页分享海报信息
    /**
     * One of three paths ending in register, the others being REGISTER under user/ and
     * REGISTER_HUANXIN under seedinggroup/. This one sits under weihou/, as does DETAIL_URl.
     */
    String REGISTER_URl="weihou/register";    //注册协议
    String DETAIL_URl="weihou/getIntroduce";    //获取介绍

    /**
     * The two token paths sit under oss/, one for images and one for video. UPLOAD_IMGS sits under
     * interface/ and is the only value here with a hyphen.
     */
    String UPLOAD="oss/getImgUploadToken"; //获取上传图片token接口
    String UPLOADVIDEO="oss/getVideoUploadToken";//获取上传视频token接口
    String UPLOAD_IMGS="interface/imgs-uploads"; //上传图片接口

    //我的学位
    String DEGREE_INFO = "degree/info";                         // 学位页
    String GET_DEGREE = "degree/receiveDegree";                 // 领取学位
    String DEGREE_LIST = "degree/receiveDegreeList";            // 学位列表

    //线下课报名滚动信息
    String BAOMING_OFFLINEMOVE="offlineTrain/offlineTrainbaominggundong";
    //报名信息查询
    String BAOMING_QUERY="offlineTrain/baomingQueryById";
    String OFFLINE_INFO="offlineTrain/offlineTrainInfo";
    String OFFLINE_BAOMING_UPDATE="offlineTrain/offlinebaomingUpdate";

    //线下课程
    //线下课程列表
    String OFFLINE_LIST="offlineTrain/offlineTrainlist";

    //线下课程
    //报名第一步
    String OFFLINE_BAOMING="offlineTrain/offlinebaoming";

    //收获地址：
    String ADD_ADDRESS = "useraddress/setUserAddress";


    //物流信息：
    //查询物流信息
    String QUERYLIST="courier/queryList";
    String LOGISTICSLIST="courier/logisticsList";

}
