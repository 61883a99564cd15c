/*
 * Turns a tap on a banner into navigation: given a list of banner beans and the tapped position,
 * it reads that item's goToType code and starts the matching screen, passing goToObject as a url,
 * id or product key. Two static methods hold the same dispatch, one for TrailerBanerBean lists and
 * one for BannerBean lists, and they share no fields. For codes 0, 1, 2, 3 and 8 a tap must first
 * pass a time window built from the item's start and dead times. It must then pass a limitRule
 * check against the signed-in user's isVip flag, and a failed check shows a short toast instead of
 * opening anything. Codes 12 through 24 open their screens directly, and a code not listed does
 * nothing.
 */
package com.pelvevik.juxiangyuan.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelvevik.juxiangyuan.activity.elchee.BecomeAmbassadorActivity;
import com.pelvevik.juxiangyuan.activity.friends.DoctorDetailActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveDetailToActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveDetailsActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveListActivity;
import com.pelvevik.juxiangyuan.activity.luckydraw.LuckyDrawActivity;
import com.pelvevik.juxiangyuan.activity.offline.OfflineDetailActivity;
import com.pelvevik.juxiangyuan.activity.offline.OfflineListActivity;
import com.pelvevik.juxiangyuan.activity.other.InformationDetailActivity;
import com.pelvevik.juxiangyuan.activity.other.WebActivity;
import com.pelvevik.juxiangyuan.activity.person.MyTeamActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopDetailActivity;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.activity.video.ExpertDetailActivity;
import com.pelvevik.juxiangyuan.activity.video.PackageInfoActivity;
import com.pelvevik.juxiangyuan.activity.video.PreferentialActivity;
import com.pelvevik.juxiangyuan.activity.video.PreferentialDetailsActivity;
import com.pelvevik.juxiangyuan.activity.vip.VipActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.bean.BannerBean;
import com.pelvevik.juxiangyuan.bean.DoctorFengCai;
import com.pelvevik.juxiangyuan.bean.TrailerBanerBean;

import java.text.ParseException;
import java.util.List;

/**
 * Holder for the two banner-click dispatchers; it has no fields, and each method builds its own
 * Bundle and Intent per call, so calls from different screens do not affect one another.
 */
public class StartBannerUtils {


    /**
     * Opens whatever the trailer banner at position points to. list must hold an item at position,
     * or list.get throws before anything opens. The item is re-read with list.get(position) at
     * each use rather than kept in a local. At most one screen is started per call; every other
     * outcome is a toast or doing nothing.
     */
    public static void setClickItemGoTypeTrailer(Context context, List<TrailerBanerBean> list, int position) {
        // One Bundle and one Intent serve whichever branch runs; codes 12, 13, 14, 15 and 24 start
        // the Intent with no extras at all, and codes 19 and 21 attach the Bundle while it is
        // still empty.
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        // limitRule decides whether the VIP check applies: "0" opens the target to everyone, and
        // any other value, null included, sends the tap through the isVip check.
        String limitRule = list.get(position).getLimitRule();
        // "0" stands for no bound. Both stamps stay "0" when the bean's time is the empty string,
        // and the gated branches test for that string before turning a stamp into a long.
        String startTime = "0";
        String endTime = "0";
        // If parsing the start time throws, control jumps straight to the catch, so the dead time
        // is not parsed either and both values stay "0", which the branches below treat as no
        // window at all. If only the dead time fails, startTime keeps its parsed value and endTime
        // stays "0".
        try {
            // Only the exact empty string skips parsing; any other text goes to
            // TimeUtils.dateToStamp, whose result is later compared with
            // System.currentTimeMillis() and so is read as epoch milliseconds.
            if (!"".equals(list.get(position).getStartTime())) {
                startTime= TimeUtils.dateToStamp(list.get(position).getStartTime());
            }
            if (!"".equals(list.get(position).getDeadTime())) {
                endTime = TimeUtils.dateToStamp(list.get(position).getDeadTime());
            }
        } catch (ParseException e) {
            // The failure is only printed; the tap is still handled with whichever stamps were set
            // before it.
            e.printStackTrace();
        }
        // Code 0 opens a web page. Codes 0, 1, 2, 3 and 8 share one shape, time window first, then
        // limitRule, then the VIP flag, and only the target screen and its extras differ.
        if ("0".equals(list.get(position).getGoToType())) {
            // With no start time, the only window check is the dead time, and it is passed over
            // when no dead time was given.
            if ("0".equals(startTime)) {
                // Example: a dead time parsed to 1000 with the clock at 2000 shows the ended
                // toast; with endTime left at "0" the second operand is false, so the page opens
                // whatever the clock says.
                if (System.currentTimeMillis() > Long.valueOf(endTime) && !"0".equals(endTime)) {
                    T.showShort(context, "活动已结束");
                } else {
                    // limitRule "0" means no membership requirement, so the page opens for any
                    // user.
                    if ("0".equals(limitRule)) {
                        // WebActivity receives the target address under "url" and the banner's
                        // name under "name"; goToObject is passed as it is.
                        bundle.putString("url", list.get(position).getGoToObject());
                        bundle.putString("name", list.get(position).getName());
                        intent.setClass(context, WebActivity.class);
                        intent.putExtras(bundle);
                        // context is used as given and no FLAG_ACTIVITY_NEW_TASK is added, so
                        // callers pass an Activity context; Android requires that flag when
                        // starting an activity from other contexts.
                        context.startActivity(intent);
                    } else {
                        // Reached only when limitRule is not "0", so YiApplication.app and its
                        // user info must be available here. The page opens only when getIsVip()
                        // returns exactly "0"; any other value, null included, gets the membership
                        // toast.
                        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("url", list.get(position).getGoToObject());
                            bundle.putString("name", list.get(position).getName());
                            intent.setClass(context, WebActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            // Only the toast is shown; nothing opens, and no membership screen is
                            // started from here.
                            T.showShort(context, "您还不是会员，请开通");
                        }
                    }
                }
            } else {
                // A start time is set: taps before it get the not-yet-started toast and nothing
                // opens.
                if (System.currentTimeMillis() < Long.valueOf(startTime)) {
                    T.showShort(context, "活动还未开始，请稍后查看");
                } else {
                    // Reached only when the previous test failed, so the clock is at or after the
                    // start here and this test always holds.
                    if (System.currentTimeMillis() >= Long.valueOf(startTime)) {
                        // The end bound is inclusive. Example: start 1000 and end 5000; a tap at
                        // 5000 opens the page, while a tap at 5001 gets the ended toast.
                        if (System.currentTimeMillis() <= Long.valueOf(endTime)) {
                            // Same limitRule and VIP gate as the no-start branch above; the two
                            // copies need to be kept alike when either changes.
                            if ("0".equals(limitRule)) {
                                bundle.putString("url", list.get(position).getGoToObject());
                                bundle.putString("name", list.get(position).getName());
                                intent.setClass(context, WebActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {
                                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("url", list.get(position).getGoToObject());
                                    bundle.putString("name", list.get(position).getName());
                                    intent.setClass(context, WebActivity.class);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    T.showShort(context, "您还不是会员，请开通");
                                }
                            }
                        } else {
                            // Past the dead time: the ended toast is shown and nothing opens.
                            T.showShort(context, "活动已结束");
                        }
                    }
                }
            }
        } else if ("1".equals(list.get(position).getGoToType())) {
            if ("0".equals(startTime)) {
                if (System.currentTimeMillis() > Long.valueOf(endTime) && !"0".equals(endTime)) {
                    T.showShort(context, "活动已结束");
                } else {
                    // Unlike code 0, no "name" extra is sent; the course screen gets only the id.
                    if ("0".equals(limitRule)) {
                        bundle.putString("id", list.get(position).getGoToObject());
                        intent.setClass(context, CourseDetailsActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("id", list.get(position).getGoToObject());
                            intent.setClass(context, CourseDetailsActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            T.showShort(context, "您还不是会员，请开通");
                        }
                    }
                }
            } else {
                if (System.currentTimeMillis() < Long.valueOf(startTime)) {
                    T.showShort(context, "活动还未开始，请稍后查看");
                } else {
                    if (System.currentTimeMillis() >= Long.valueOf(startTime)) {
                        if (System.currentTimeMillis() <= Long.valueOf(endTime)) {
                            if ("0".equals(limitRule)) {
                                bundle.putString("id", list.get(position).getGoToObject());
                                intent.setClass(context, CourseDetailsActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {
                                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("id", list.get(position).getGoToObject());
                                    intent.setClass(context, CourseDetailsActivity.class);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    T.showShort(context, "您还不是会员，请开通");
                                }
                            }
                        } else {
                            T.showShort(context, "活动已结束");
                        }
                    }
                }
            }
        } else if ("2".equals(list.get(position).getGoToType())) {
            if ("0".equals(startTime)) {
                if (System.currentTimeMillis() > Long.valueOf(endTime) && !"0".equals(endTime)) {
                    T.showShort(context, "活动已结束");
                } else {
                    if ("0".equals(limitRule)) {
                        bundle.putString("id", list.get(position).getGoToObject());
                        intent.setClass(context, InformationDetailActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("id", list.get(position).getGoToObject());
                            intent.setClass(context, InformationDetailActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            T.showShort(context, "您还不是会员，请开通");
                        }
                    }
                }
            } else {
                if (System.currentTimeMillis() < Long.valueOf(startTime)) {
                    T.showShort(context, "活动还未开始，请稍后查看");
                } else {
                    if (System.currentTimeMillis() >= Long.valueOf(startTime)) {
                        if (System.currentTimeMillis() <= Long.valueOf(endTime)) {
                            if ("0".equals(limitRule)) {
                                bundle.putString("id", list.get(position).getGoToObject());
                                intent.setClass(context, InformationDetailActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {
                                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("id", list.get(position).getGoToObject());
                                    intent.setClass(context, InformationDetailActivity.class);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    T.showShort(context, "您还不是会员，请开通");
                                }
                            }
                        } else {
                            T.showShort(context, "活动已结束");
                        }
                    }
                }
            }
        } else if ("3".equals(list.get(position).getGoToType())) {
            if ("0".equals(startTime)) {
                if (System.currentTimeMillis() > Long.valueOf(endTime) && !"0".equals(endTime)) {
                    T.showShort(context, "活动已结束");
                } else {
                    if ("0".equals(limitRule)) {
                        bundle.putString("id", list.get(position).getGoToObject());
                        intent.setClass(context, ExpertDetailActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("id", list.get(position).getGoToObject());
                            intent.setClass(context, ExpertDetailActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            T.showShort(context, "您还不是会员，请开通");
                        }
                    }
                }
            } else {
                if (System.currentTimeMillis() < Long.valueOf(startTime)) {
                    T.showShort(context, "活动还未开始，请稍后查看");
                } else {
                    if (System.currentTimeMillis() >= Long.valueOf(startTime)) {
                        if (System.currentTimeMillis() <= Long.valueOf(endTime)) {
                            if ("0".equals(limitRule)) {
                                bundle.putString("id", list.get(position).getGoToObject());
                                intent.setClass(context, ExpertDetailActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {
                                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("id", list.get(position).getGoToObject());
                                    intent.setClass(context, ExpertDetailActivity.class);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    T.showShort(context, "您还不是会员，请开通");
                                }
                            }
                        } else {
                            T.showShort(context, "活动已结束");
                        }
                    }
                }
            }
        } else if ("8".equals(list.get(position).getGoToType())) {
            if ("0".equals(startTime)) {
                if (System.currentTimeMillis() > Long.valueOf(endTime) && !"0".equals(endTime)) {
                    T.showShort(context, "活动已结束");
                } else {
                    if ("0".equals(limitRule)) {
                        bundle.putString("id", list.get(position).getGoToObject());
                        intent.setClass(context, PackageInfoActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("id", list.get(position).getGoToObject());
                            intent.setClass(context, PackageInfoActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            T.showShort(context, "您还不是会员，请开通");
                        }
                    }
                }
            } else {
                if (System.currentTimeMillis() < Long.valueOf(startTime)) {
                    T.showShort(context, "活动还未开始，请稍后查看");
                } else {
                    if (System.currentTimeMillis() >= Long.valueOf(startTime)) {
                        if (System.currentTimeMillis() <= Long.valueOf(endTime)) {
                            if ("0".equals(limitRule)) {
                                bundle.putString("id", list.get(position).getGoToObject());
                                intent.setClass(context, PackageInfoActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {
                                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("id", list.get(position).getGoToObject());
                                    intent.setClass(context, PackageInfoActivity.class);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    T.showShort(context, "您还不是会员，请开通");
                                }
                            }
                        } else {
                            T.showShort(context, "活动已结束");
                        }
                    }
                }
            }
        } else if ("12".equals(list.get(position).getGoToType())) {
            // From code 12 on, neither the time window nor limitRule nor the VIP flag is checked,
            // so the screen opens on every tap. VipActivity gets no extras.
            intent.setClass(context, VipActivity.class);
            context.startActivity(intent);
        } else if ("13".equals(list.get(position).getGoToType())) {
            // Code 13 opens MyTeamActivity with no extras.
            intent.setClass(context, MyTeamActivity.class);
            context.startActivity(intent);
        } else if ("14".equals(list.get(position).getGoToType())) {
            // Code 14 opens BecomeAmbassadorActivity with no extras.
            intent.setClass(context, BecomeAmbassadorActivity.class);
            context.startActivity(intent);
        } else if ("15".equals(list.get(position).getGoToType())) {
            intent.setClass(context, PreferentialActivity.class);
            context.startActivity(intent);
        } else if ("16".equals(list.get(position).getGoToType())) {
            // Type 15 opens the collection with no extras; 16 opens the item with its id.
            bundle.putString("id", list.get(position).getGoToObject());
            intent.setClass(context, PreferentialDetailsActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if ("17".equals(list.get(position).getGoToType())) {
            // Code 17 opens LiveDetailsActivity and code 18 below opens LiveDetailToActivity; both
            // take goToObject under the same "id" key.
            bundle.putString("id", list.get(position).getGoToObject());
            intent.setClass(context, LiveDetailsActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if ("18".equals(list.get(position).getGoToType())) {
            bundle.putString("id", list.get(position).getGoToObject());
            intent.setClass(context, LiveDetailToActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if ("19".equals(list.get(position).getGoToType())) {
            // Code 19 attaches the Bundle even though no branch has put anything in it, so the
            // list screen receives an empty extras set.
            intent.setClass(context, OfflineListActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if ("20".equals(list.get(position).getGoToType())) {
            // Code 20 sends the item id together with a fixed goodsId of "103", the same for every
            // offline item opened from a banner.
            bundle.putString("id", list.get(position).getGoToObject());
            bundle.putString("goodsId", "103");
            intent.setClass(context, OfflineDetailActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if ("21".equals(list.get(position).getGoToType())) {
            // Code 21, like 19, passes the still-empty Bundle.
            intent.setClass(context, LiveListActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if ("22".equals(list.get(position).getGoToType())) {
            // Code 22 reads goToObject as "goodId" or "goodId,tag". It fills a fresh Bundle, and
            // the shared Intent is never started on this path.
            String id = list.get(position).getGoToObject();
            Bundle bundle1 = new Bundle();
            // An empty or null goToObject ends the call with no screen and no toast.
            if (TextUtils.isEmpty(id))
                return;

            // Example: "88,2" gives good_id "88" and tag "2", while "88" gets tag "1" from the
            // default below. String.split drops trailing empty strings, so "88," also yields one
            // element and the default tag. Parts after the second are ignored.
            String[] ids = id.split(",");
            bundle1.putString("good_id", ids[0]);
            if (ids.length >= 2) {
                bundle1.putString("tag", ids[1]);
            } else {
                bundle1.putString("tag", "1");
            }
            // Navigation is left to ShopDetailActivity's own static starter, which receives
            // bundle1 with both keys set.
            ShopDetailActivity.startShopDetailActivity(context, bundle1);
        } else if ("23".equals(list.get(position).getGoToType())) {
            // Code 23 opens a doctor page; an empty or null id returns before anything is built.
            String id = list.get(position).getGoToObject();
            Bundle bundle1 = new Bundle();
            if (TextUtils.isEmpty(id))
                return;
            // The id is wrapped in a new DoctorFengCai whose other fields keep their defaults, and
            // DoctorDetailActivity receives it as a Serializable under the key "type", not "id".
            DoctorFengCai doctorFengCai = new DoctorFengCai();
            doctorFengCai.id = id;
            bundle1.putSerializable("type", doctorFengCai);
            intent.setClass(context, DoctorDetailActivity.class);
            intent.putExtras(bundle1);
            context.startActivity(intent);
        } else if ("24".equals(list.get(position).getGoToType())) {
            // Code 24 opens LuckyDrawActivity with no extras. Any value not matched in this chain,
            // null included, fails every test and the tap does nothing.
            intent.setClass(context, LuckyDrawActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Same dispatch as setClickItemGoTypeTrailer, applied to BannerBean items, which expose the
     * same getters. The two bodies match branch for branch, so a code added or changed in one
     * needs the same edit in the other.
     */
    public static void setClickItemGoType(Context context, List<BannerBean> list,int position){
        // As in the trailer method, these two objects are shared by whichever branch runs, and at
        // most one activity is started.
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        // Read once up front; a null limitRule counts as not "0", so it triggers the membership
        // check.
        String limitRule = list.get(position).getLimitRule();
        String startTime = "0";
        String endTime = "0";
        // Parse order matters: a ParseException on the start time skips the dead-time parse,
        // leaving both at "0" and the item with no window. The exception is only printed, so the
        // tap still proceeds.
        try {
            if (!"".equals(list.get(position).getStartTime())) {
                startTime= TimeUtils.dateToStamp(list.get(position).getStartTime());
            }
            if (!"".equals(list.get(position).getDeadTime())) {
                endTime = TimeUtils.dateToStamp(list.get(position).getDeadTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Code 0 opens a web page, gated by the window, then limitRule, then the VIP flag.
        if ("0".equals(list.get(position).getGoToType())) {
            // Example of this branch: no start time and a dead time of 3000; a tap at 2500 opens
            // the page, and one at 3500 shows the ended toast.
            if ("0".equals(startTime)) {
                if (System.currentTimeMillis() > Long.valueOf(endTime) && !"0".equals(endTime)) {
                    T.showShort(context, "活动已结束");
                } else {
                    if ("0".equals(limitRule)) {
                        bundle.putString("url", list.get(position).getGoToObject());
                        bundle.putString("name", list.get(position).getName());
                        intent.setClass(context, WebActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        // The user info is fetched only on this path; any value from getIsVip()
                        // other than exactly "0" blocks the tap with the membership toast.
                        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("url", list.get(position).getGoToObject());
                            bundle.putString("name", list.get(position).getName());
                            intent.setClass(context, WebActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            T.showShort(context, "您还不是会员，请开通");
                        }
                    }
                }
            } else {
                // Start time present: a tap before it is refused with the not-started toast.
                if (System.currentTimeMillis() < Long.valueOf(startTime)) {
                    T.showShort(context, "活动还未开始，请稍后查看");
                } else {
                    if (System.currentTimeMillis() >= Long.valueOf(startTime)) {
                        // Inclusive upper bound: a clock equal to the parsed dead time still
                        // counts as open.
                        if (System.currentTimeMillis() <= Long.valueOf(endTime)) {
                            if ("0".equals(limitRule)) {
                                bundle.putString("url", list.get(position).getGoToObject());
                                bundle.putString("name", list.get(position).getName());
                                intent.setClass(context, WebActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {
                                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("url", list.get(position).getGoToObject());
                                    bundle.putString("name", list.get(position).getName());
                                    intent.setClass(context, WebActivity.class);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    T.showShort(context, "您还不是会员，请开通");
                                }
                            }
                        } else {
                            T.showShort(context, "活动已结束");
                        }
                    }
                }
            }
        } else if ("1".equals(list.get(position).getGoToType())) {
            // Code 1 opens the course screen with goToObject as "id", behind the same gates as
            // code 0.
            if ("0".equals(startTime)) {
                if (System.currentTimeMillis() > Long.valueOf(endTime) && !"0".equals(endTime)) {
                    T.showShort(context, "活动已结束");
                } else {
                    if ("0".equals(limitRule)) {
                        bundle.putString("id", list.get(position).getGoToObject());
                        intent.setClass(context, CourseDetailsActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("id", list.get(position).getGoToObject());
                            intent.setClass(context, CourseDetailsActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            T.showShort(context, "您还不是会员，请开通");
                        }
                    }
                }
            } else {
                if (System.currentTimeMillis() < Long.valueOf(startTime)) {
                    T.showShort(context, "活动还未开始，请稍后查看");
                } else {
                    if (System.currentTimeMillis() >= Long.valueOf(startTime)) {
                        if (System.currentTimeMillis() <= Long.valueOf(endTime)) {
                            if ("0".equals(limitRule)) {
                                bundle.putString("id", list.get(position).getGoToObject());
                                intent.setClass(context, CourseDetailsActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {
                                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("id", list.get(position).getGoToObject());
                                    intent.setClass(context, CourseDetailsActivity.class);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    T.showShort(context, "您还不是会员，请开通");
                                }
                            }
                        } else {
                            T.showShort(context, "活动已结束");
                        }
                    }
                }
            }
        } else if ("2".equals(list.get(position).getGoToType())) {
            // Code 2 opens the information detail screen behind the same gates, sending the id
            // only.
            if ("0".equals(startTime)) {
                if (System.currentTimeMillis() > Long.valueOf(endTime) && !"0".equals(endTime)) {
                    T.showShort(context, "活动已结束");
                } else {
                    if ("0".equals(limitRule)) {
                        bundle.putString("id", list.get(position).getGoToObject());
                        intent.setClass(context, InformationDetailActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("id", list.get(position).getGoToObject());
                            intent.setClass(context, InformationDetailActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            T.showShort(context, "您还不是会员，请开通");
                        }
                    }
                }
            } else {
                if (System.currentTimeMillis() < Long.valueOf(startTime)) {
                    T.showShort(context, "活动还未开始，请稍后查看");
                } else {
                    if (System.currentTimeMillis() >= Long.valueOf(startTime)) {
                        if (System.currentTimeMillis() <= Long.valueOf(endTime)) {
                            if ("0".equals(limitRule)) {
                                bundle.putString("id", list.get(position).getGoToObject());
                                intent.setClass(context, InformationDetailActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {
                                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("id", list.get(position).getGoToObject());
                                    intent.setClass(context, InformationDetailActivity.class);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    T.showShort(context, "您还不是会员，请开通");
                                }
                            }
                        } else {
                            T.showShort(context, "活动已结束");
                        }
                    }
                }
            }
        } else if ("3".equals(list.get(position).getGoToType())) {
            // Code 3 opens the expert detail screen behind the same gates, sending the id only.
            if ("0".equals(startTime)) {
                if (System.currentTimeMillis() > Long.valueOf(endTime) && !"0".equals(endTime)) {
                    T.showShort(context, "活动已结束");
                } else {
                    if ("0".equals(limitRule)) {
                        bundle.putString("id", list.get(position).getGoToObject());
                        intent.setClass(context, ExpertDetailActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("id", list.get(position).getGoToObject());
                            intent.setClass(context, ExpertDetailActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            T.showShort(context, "您还不是会员，请开通");
                        }
                    }
                }
            } else {
                if (System.currentTimeMillis() < Long.valueOf(startTime)) {
                    T.showShort(context, "活动还未开始，请稍后查看");
                } else {
                    if (System.currentTimeMillis() >= Long.valueOf(startTime)) {
                        if (System.currentTimeMillis() <= Long.valueOf(endTime)) {
                            if ("0".equals(limitRule)) {
                                bundle.putString("id", list.get(position).getGoToObject());
                                intent.setClass(context, ExpertDetailActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {
                                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("id", list.get(position).getGoToObject());
                                    intent.setClass(context, ExpertDetailActivity.class);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    T.showShort(context, "您还不是会员，请开通");
                                }
                            }
                        } else {
                            T.showShort(context, "活动已结束");
                        }
                    }
                }
            }
        }
        else if ("8".equals(list.get(position).getGoToType())) {
            // Code 8 opens the package screen behind the same gates, sending the id only; unlisted
            // codes such as 4 or 9 match no branch.
            if ("0".equals(startTime)) {
                if (System.currentTimeMillis() > Long.valueOf(endTime) && !"0".equals(endTime)) {
                    T.showShort(context, "活动已结束");
                } else {
                    if ("0".equals(limitRule)) {
                        bundle.putString("id", list.get(position).getGoToObject());
                        intent.setClass(context, PackageInfoActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("id", list.get(position).getGoToObject());
                            intent.setClass(context, PackageInfoActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            T.showShort(context, "您还不是会员，请开通");
                        }
                    }
                }
            } else {
                if (System.currentTimeMillis() < Long.valueOf(startTime)) {
                    T.showShort(context, "活动还未开始，请稍后查看");
                } else {
                    if (System.currentTimeMillis() >= Long.valueOf(startTime)) {
                        if (System.currentTimeMillis() <= Long.valueOf(endTime)) {
                            if ("0".equals(limitRule)) {
                                bundle.putString("id", list.get(position).getGoToObject());
                                intent.setClass(context, PackageInfoActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {
                                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("id", list.get(position).getGoToObject());
                                    intent.setClass(context, PackageInfoActivity.class);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    T.showShort(context, "您还不是会员，请开通");
                                }
                            }
                        } else {
                            T.showShort(context, "活动已结束");
                        }
                    }
                }
            }
        }
        else if ("12".equals(list.get(position).getGoToType())) {
            // Codes from 12 on open their screen straight away with no time, limitRule or VIP
            // check; VipActivity gets no extras.
            intent.setClass(context, VipActivity.class);
            context.startActivity(intent);
        }
        //我的团队
        else if ("13".equals(list.get(position).getGoToType())) {
            intent.setClass(context, MyTeamActivity.class);
            context.startActivity(intent);
        }
        //成为大使
        else if ("14".equals(list.get(position).getGoToType())) {
            intent.setClass(context, BecomeAmbassadorActivity.class);
            context.startActivity(intent);
        }
        //优惠合集
        else if ("15".equals(list.get(position).getGoToType())) {
            intent.setClass(context, PreferentialActivity.class);
            context.startActivity(intent);
        }
        //优惠详情
        else if ("16".equals(list.get(position).getGoToType())) {
            // Differs from code 15 only in sending goToObject under "id" to the detail screen.
            bundle.putString("id", list.get(position).getGoToObject());
            intent.setClass(context, PreferentialDetailsActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        //直播
        else if ("17".equals(list.get(position).getGoToType())) {
            // Codes 17 and 18 send the same "id" extra to two different live screens.
            bundle.putString("id", list.get(position).getGoToObject());
            intent.setClass(context, LiveDetailsActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        //直播
        else if ("18".equals(list.get(position).getGoToType())) {
            bundle.putString("id", list.get(position).getGoToObject());
            intent.setClass(context, LiveDetailToActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        //线下列表
        else if ("19".equals(list.get(position).getGoToType())) {
            // The shared Bundle is still empty here, so the offline list opens with empty extras.
            intent.setClass(context, OfflineListActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        //线下课
        else if ("20".equals(list.get(position).getGoToType())) {
            // goodsId is always "103" for banner taps, sent alongside the item's id.
            bundle.putString("id", list.get(position).getGoToObject());
            bundle.putString("goodsId", "103");
            intent.setClass(context, OfflineDetailActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        //直播列表
        else if ("21".equals(list.get(position).getGoToType())) {
            // Same empty Bundle as code 19.
            intent.setClass(context, LiveListActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        //商城商品
        else if ("22".equals(list.get(position).getGoToType())) {
            // goToObject carries the product id and an optional tag separated by a comma.
            String id = list.get(position).getGoToObject();
            Bundle bundle1 = new Bundle();
            // Empty or null: return without opening anything or showing a toast.
            if (TextUtils.isEmpty(id))
                return;

            // Example: "301,5" yields good_id "301" and tag "5"; "301" or "301," yields tag "1";
            // ",5" yields an empty good_id.
            String[] ids = id.split(",");
            bundle1.putString("good_id", ids[0]);
            if (ids.length >= 2) {
                bundle1.putString("tag", ids[1]);
            } else {
                bundle1.putString("tag", "1");
            }
            // Started through ShopDetailActivity's static helper with bundle1; the shared Intent
            // and Bundle are left unused.
            ShopDetailActivity.startShopDetailActivity(context, bundle1);
        }
        //跳转专家
        else if ("23".equals(list.get(position).getGoToType())) {
            // For the doctor page, the id travels inside a DoctorFengCai object rather than as a
            // plain string extra.
            String id = list.get(position).getGoToObject();
            Bundle bundle1 = new Bundle();
            if (TextUtils.isEmpty(id))
                return;
            DoctorFengCai doctorFengCai = new DoctorFengCai();
            doctorFengCai.id = id;
            // DoctorDetailActivity receives the object as a Serializable under "type", with only
            // its id field set.
            bundle1.putSerializable("type", doctorFengCai);
            intent.setClass(context, DoctorDetailActivity.class);
            intent.putExtras(bundle1);
            context.startActivity(intent);
        }
        //幸运抽奖页面
        else if ("24".equals(list.get(position).getGoToType())) {
            // Last code in the chain; any other goToType value, null included, ends the method
            // without effect.
            intent.setClass(context, LuckyDrawActivity.class);
            context.startActivity(intent);
        }
    }
}
