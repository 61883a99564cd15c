/*
 * Carries one entry of a notification feed as a MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library: getItemType returns the view type chosen at construction,
 * and spanSize is stored beside it. Each entry shares a common set of push and routing strings
 * (classType, tag, parameter, type, createTime, pushId, icon) and usually one payload object whose
 * kind goes with the item type, such as a course, goods item, package, expert, medicine article,
 * article or seeding group. The constructors differ mainly in which payload they store; every
 * field a constructor does not take stays null until a setter or a direct write to the public
 * field fills it. itemType can only be set through a constructor, while every other value can
 * change afterwards.
 */
package com.pelvevik.juxiangyuan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 系统通知  接口返回的字段
 */
public class SystemBean implements MultiItemEntity {

    /**
     * Each view type has a span constant with the same number, e.g. TEA and TEA_SPAN_SIZE are both
     * 2; the class itself never checks that the two values passed to a constructor match.
     */
    public static final int SYS = 1;
    public static final int SYS_SPAN_SIZE = 1;

    public static final int TEA = 2;
    public static final int TEA_SPAN_SIZE = 2;

    public static final int HOT = 3;
    public static final int HOT_SPAN_SIZE = 3;

    public static final int MING = 4;
    public static final int MING_SPAN_SIZE = 4;

    public static final int KE = 5;
    public static final int KE_SPAN_SIZE = 5;

    public static final int GOODS = 6;
    public static final int GOODS_SPAN_SIZE = 6;

    public static final int JING = 7;
    public static final int JING_SPAN_SIZE = 7;

    public static final int PACKAGE = 8;
    public static final int PACKAGE_SPAN_SIZE = 8;

    public static final int SYSS = 9;
    public static final int SYSS_SPAN_SIZE = 9;


    //播种
    public static final int SEEDING = 18;
    /**
     * SEEDING jumps to 18, so no constant here takes the numbers 10 to 17, and a new type placed
     * in that range will not clash with any value in this class.
     */
    public static final int SEEDING_SPAN_SIZE = 18;

    /**
     * Fixed at construction, since there is no setter; getItemType exposes it through
     * MultiItemEntity so an adapter from the same library can map it to a layout.
     */
    private int itemType;
    /**
     * Stored exactly as passed in and returned by getSpanSize; setSpanSize can replace it later,
     * and nothing in this class derives it from itemType.
     */
    private int spanSize;

    /**
     * Every constructor stores its pushId argument here; in the all-fields constructor that
     * argument comes after icon rather than before it.
     */
    public String pushId;
    //    菜单，路由，文章(资讯)
    public String type;

    //离线/在线培训
    public String online;

    //    1.报课通知 2.开课通知3.排课4.停课通知 5.完成通知  6.获得学分通知
    public String classType;

    //    图标
    public String icon;

    //    课程id
    public String tag;

    //    课程名称
    public String tagName;
    //这个消息内容接跳转参数
    public String parameter;

    //    学习类型
    public String delFlag;

    /**
     * No constructor assigns content, title, id, loadUrl, pushCount, pushTime, clickCount,
     * subTitle, headerTitle or userId; each stays null until its setter or a direct field write
     * supplies it.
     */
    public String content;

    //    创建时间
    public String createTime;

    //    文章的发表
    public String id;

    //    标题
    public String title;

    //    课程对象
    public NewRecommendBean clazzEntity;

    //    商品对象
    public VipGoodsBean goodsEntity;

    //课程包对象
    public PackageEntity clazzPackageEntity;

    //离线培训的
    public OffLineEntityBean offlineTrainEntity;

    /**
     * 培训对象播种
     */
    public SeedingGroupBean seedingGroupEntity;

    /**
     * 系统消息返回的消息
     */
    public String message;

    //  文章对象
    public VersionsBean versionsTwoEntity;

    //    文章具体链接
    public String loadUrl;

    //推送的数量
    public String pushCount;

    //推送时间
    public String pushTime;

    //点击次数
    public String clickCount;

    //专家对象
    public ExpertBean teacherEntity;

    //名医推荐
    public MedicinesBean medicineArticleEntity;

    //副标题
    public String subTitle;

    //    推送内容头部标识
    public String headerTitle;

    //用户 id 当前登录的用户 id
    public String userId;

    /**
     * The accessor name differs from the field name offlineTrainEntity, but both reach the same
     * field; no constructor fills it, so it is null until set here or written directly.
     */
    public OffLineEntityBean getOffLineEntityBean() {
        return offlineTrainEntity;
    }

    public void setOffLineEntityBean(OffLineEntityBean offLineEntityBean) {
        this.offlineTrainEntity = offLineEntityBean;
    }

    /**
     * Builds an article entry holding versionsTwoEntity. The overloads with this twelve-argument
     * layout are told apart only by the static type of the tenth argument, so a null there should
     * be cast, e.g. (VersionsBean) null, to choose this one.
     */
    public SystemBean(int itemType, int spanSize, String classType, String tag, String parameter, String online, String tagName, String type, String createTime, VersionsBean versionsTwoEntity, String pushId, String icon) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.classType = classType;
        this.tag = tag;
        this.parameter = parameter;
        this.tagName = tagName;
        this.type = type;
        this.createTime = createTime;
        this.versionsTwoEntity = versionsTwoEntity;
        this.pushId = pushId;
        this.online = online;
        this.icon = icon;
    }

    /**
     * Builds a system-message entry: the tenth argument is a String and lands in message, so every
     * payload object field stays null.
     */
    public SystemBean(int itemType, int spanSize, String classType, String tag, String parameter, String online, String tagName, String type, String createTime, String message, String pushId, String icon) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.classType = classType;
        this.tag = tag;
        this.parameter = parameter;
        this.tagName = tagName;
        this.type = type;
        this.createTime = createTime;
        this.message = message;  //系统消息的详情
        this.pushId = pushId;
        this.online = online;
        this.icon = icon;
    }

    /**
     * Builds a course entry with clazzEntity as its payload; goods, package, expert and the other
     * payload fields stay null.
     */
    public SystemBean(int itemType, int spanSize, String classType, String tag, String parameter, String online, String tagName, String type, String createTime, NewRecommendBean clazzEntity, String pushId, String icon) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.classType = classType;
        this.tag = tag;
        this.parameter = parameter;
        this.tagName = tagName;
        this.type = type;
        this.createTime = createTime;
        this.clazzEntity = clazzEntity;
        this.pushId = pushId;
        this.online = online;
        this.icon = icon;
    }

    public SystemBean(int itemType, int spanSize, String classType, String tag, String parameter, String online, String tagName, String type, String createTime, NewRecommendBean clazzEntity,
                      int i, String pushId, String icon) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.classType = classType;
        this.tag = tag;
        this.parameter = parameter;
        this.tagName = tagName;
        this.type = type;
        this.createTime = createTime;
        this.clazzEntity = clazzEntity;
        this.pushId = pushId;
        this.online = online;
        this.icon = icon;
    }

    /**
     * Stores the goods payload only; clazzEntity and the other payload fields stay null, so
     * readers must branch on itemType or check for null.
     */
    public SystemBean(int itemType, int spanSize, String classType, String tag, String parameter, String online, String tagName, String type, String createTime, VipGoodsBean goodsEntity, String pushId, String icon) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.classType = classType;
        this.tag = tag;
        this.parameter = parameter;
        this.tagName = tagName;
        this.type = type;
        this.createTime = createTime;
        this.goodsEntity = goodsEntity;
        this.pushId = pushId;
        this.online = online;
        this.icon = icon;
    }

    /**
     * Stores the medicine article payload; apart from the common strings, everything else keeps
     * its default.
     */
    public SystemBean(int itemType, int spanSize, String classType, String tag, String parameter, String online, String tagName, String type, String createTime,
                      MedicinesBean medicineArticleEntity, String pushId, String icon) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.classType = classType;
        this.tag = tag;
        this.parameter = parameter;
        this.tagName = tagName;
        this.type = type;
        this.createTime = createTime;
        this.medicineArticleEntity = medicineArticleEntity;
        this.pushId = pushId;
        this.online = online;
        this.icon = icon;
    }

    /**
     * Unlike the other overloads, the sixth argument goes into delFlag, not online, so online
     * stays null for expert entries built this way while teacherEntity holds the payload.
     */
    public SystemBean(int itemType, int spanSize, String classType, String tag, String parameter, String delFlag, String tagName, String type, String createTime,
                      ExpertBean teacherEntity, String pushId, String icon) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.classType = classType;
        this.tag = tag;
        this.parameter = parameter;
        this.tagName = tagName;
        this.type = type;
        this.createTime = createTime;
        this.teacherEntity = teacherEntity;
        this.pushId = pushId;
        this.delFlag = delFlag;
        this.icon = icon;
    }

    /**
     * Stores the course package payload; clazzEntity is not set here, so a package entry carries
     * its data only in clazzPackageEntity.
     */
    public SystemBean(int itemType, int spanSize, String classType, String tag, String parameter, String online, String tagName, String type, String createTime,
                      PackageEntity clazzPackageEntity, String pushId, String icon) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.classType = classType;
        this.tag = tag;
        this.parameter = parameter;
        this.tagName = tagName;
        this.type = type;
        this.createTime = createTime;
        this.clazzPackageEntity = clazzPackageEntity;
        this.pushId = pushId;
        this.online = online;
        this.icon = icon;
    }

    //播种
    public SystemBean(int itemType, int spanSize, String classType, String tag, String parameter, String online, String tagName, String type, String createTime,
                      SeedingGroupBean seedingGroupEntity, String pushId, String icon) {
        // This is the only constructor that sets seedingGroupEntity; the all-fields constructor
        // below does not take it.
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.classType = classType;
        this.tag = tag;
        this.parameter = parameter;
        this.tagName = tagName;
        this.type = type;
        this.createTime = createTime;
        this.seedingGroupEntity = seedingGroupEntity;
        this.pushId = pushId;
        this.online = online;
        this.icon = icon;
    }


    /**
     * Sets the common fields plus message and six payload objects at once; icon now comes before
     * pushId, the reverse of the single-payload overloads, and seedingGroupEntity,
     * offlineTrainEntity and delFlag are not accepted, so they stay null.
     */
    public SystemBean(int itemType, int spanSize, String classType, String tag, String parameter, String online, String tagName, String type, String createTime, String message,
                      String icon, String pushId, VersionsBean versionsTwoEntity, NewRecommendBean clazzEntity, VipGoodsBean goodsEntity, MedicinesBean medicineArticleEntity, ExpertBean teacherEntity, PackageEntity clazzPackageEntity) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.classType = classType;
        this.tag = tag;
        this.parameter = parameter;
        this.tagName = tagName;
        this.type = type;
        this.createTime = createTime;
        this.message = message;
        this.icon = icon;
        this.pushId = pushId;
        this.online = online;
        this.versionsTwoEntity = versionsTwoEntity;
        this.clazzEntity = clazzEntity;
        this.goodsEntity = goodsEntity;
        this.medicineArticleEntity = medicineArticleEntity;
        this.teacherEntity = teacherEntity;
        this.clazzPackageEntity = clazzPackageEntity;
    }

    /**
     * Returns the value given at construction or the latest setSpanSize call.
     */
    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    /**
     * Returns the itemType given to the constructor, which cannot change afterwards.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Public fields and these accessors refer to the same storage, so a write through either path
     * is seen by the other.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public PackageEntity getClazzPackageEntity() {
        return clazzPackageEntity;
    }

    public void setClazzPackageEntity(PackageEntity clazzPackageEntity) {
        this.clazzPackageEntity = clazzPackageEntity;
    }

    public SeedingGroupBean getSeedingGroupEntity() {
        return seedingGroupEntity;
    }

    public void setSeedingGroupEntity(SeedingGroupBean seedingGroupEntity) {
        this.seedingGroupEntity = seedingGroupEntity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    /**
     * Returns null for any entry not built with a course payload, so callers should check for null
     * or branch on itemType before reading it.
     */
    public NewRecommendBean getClazzEntity() {
        return clazzEntity;
    }

    public void setClazzEntity(NewRecommendBean clazzEntity) {
        this.clazzEntity = clazzEntity;
    }

    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public VipGoodsBean getGoodsEntity() {
        return goodsEntity;
    }

    public void setGoodsEntity(VipGoodsBean goodsEntity) {
        this.goodsEntity = goodsEntity;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoadUrl() {
        return loadUrl;
    }

    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }

    public MedicinesBean getMedicineArticleEntity() {
        return medicineArticleEntity;
    }

    public void setMedicineArticleEntity(MedicinesBean medicineArticleEntity) {
        this.medicineArticleEntity = medicineArticleEntity;
    }

    /**
     * Non-null only for entries built through the String-payload or all-fields constructors,
     * unless setMessage is called.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns null for entries built with the expert constructor, since that one sends its sixth
     * argument to delFlag.
     */
    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getPushCount() {
        return pushCount;
    }

    public void setPushCount(String pushCount) {
        this.pushCount = pushCount;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public ExpertBean getTeacherEntity() {
        return teacherEntity;
    }

    public void setTeacherEntity(ExpertBean teacherEntity) {
        this.teacherEntity = teacherEntity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public VersionsBean getVersionsTwoEntity() {
        return versionsTwoEntity;
    }

    public void setVersionsTwoEntity(VersionsBean versionsTwoEntity) {
        this.versionsTwoEntity = versionsTwoEntity;
    }
}
