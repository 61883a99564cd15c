/*
 * Maps bracketed text tokens for the classic emoticon set to mipmap drawable resource IDs, and
 * offers lookup over that table. The table is one public static ArrayMap filled by a static
 * initializer when the class is first initialized. That runs before any static method here can
 * execute, so getImgByName and getEmojiMap always see the complete table. getImgByName turns a
 * missing token into -1 rather than null. getEmojiMap hands out the live map itself, which callers
 * can use to enumerate every token with its icon.
 */
package com.pelvevik.juxiangyuan.util;

import android.util.ArrayMap;

import com.pelvevik.juxiangyuan.R;

/**
 * 描述: 表情工具类
 */
public class EmotionUtils {


    /**
     * 经典表情图片库
     */
    public static ArrayMap<String, Integer> EMOTION_CLASSIC_MAP = new ArrayMap<>();

    static {
        // These 87 put calls bind each bracketed label to emotion0 through emotion86 in order. The
        // keys include the square brackets, so text must be matched with its brackets. If a label
        // were repeated, the later put would replace the earlier image. ArrayMap keeps entries
        // ordered by key hash, not by insertion, so iterating the map does not follow emotion0 to
        // emotion86.
        EMOTION_CLASSIC_MAP.put("[微笑]", R.mipmap.emotion0);
        EMOTION_CLASSIC_MAP.put("[NO]", R.mipmap.emotion1);
        EMOTION_CLASSIC_MAP.put("[OK]", R.mipmap.emotion2);
        EMOTION_CLASSIC_MAP.put("[爱你]", R.mipmap.emotion3);
        EMOTION_CLASSIC_MAP.put("[爱情]", R.mipmap.emotion4);
        EMOTION_CLASSIC_MAP.put("[爱心]", R.mipmap.emotion5);
        EMOTION_CLASSIC_MAP.put("[傲慢]", R.mipmap.emotion6);
        EMOTION_CLASSIC_MAP.put("[白眼]", R.mipmap.emotion7);
        EMOTION_CLASSIC_MAP.put("[棒棒糖]", R.mipmap.emotion8);
        EMOTION_CLASSIC_MAP.put("[抱抱]", R.mipmap.emotion9);
        EMOTION_CLASSIC_MAP.put("[抱拳]", R.mipmap.emotion10);
        EMOTION_CLASSIC_MAP.put("[鄙视]", R.mipmap.emotion11);
        EMOTION_CLASSIC_MAP.put("[闭嘴]", R.mipmap.emotion12);
        EMOTION_CLASSIC_MAP.put("[擦汗]", R.mipmap.emotion13);
        EMOTION_CLASSIC_MAP.put("[差劲]", R.mipmap.emotion14);
        EMOTION_CLASSIC_MAP.put("[打哈欠]", R.mipmap.emotion15);
        EMOTION_CLASSIC_MAP.put("[大兵]", R.mipmap.emotion16);
        EMOTION_CLASSIC_MAP.put("[蛋糕]", R.mipmap.emotion17);
        EMOTION_CLASSIC_MAP.put("[得意]", R.mipmap.emotion18);
        EMOTION_CLASSIC_MAP.put("[凋谢]", R.mipmap.emotion19);
        EMOTION_CLASSIC_MAP.put("[发呆]", R.mipmap.emotion20);
        EMOTION_CLASSIC_MAP.put("[发抖]", R.mipmap.emotion21);
        EMOTION_CLASSIC_MAP.put("[飞吻]", R.mipmap.emotion22);
        EMOTION_CLASSIC_MAP.put("[奋斗]", R.mipmap.emotion23);
        EMOTION_CLASSIC_MAP.put("[尴尬]", R.mipmap.emotion24);
        EMOTION_CLASSIC_MAP.put("[勾引]", R.mipmap.emotion25);
        EMOTION_CLASSIC_MAP.put("[鼓掌]", R.mipmap.emotion26);
        EMOTION_CLASSIC_MAP.put("[害羞]", R.mipmap.emotion27);
        EMOTION_CLASSIC_MAP.put("[憨笑]", R.mipmap.emotion28);
        EMOTION_CLASSIC_MAP.put("[坏笑]", R.mipmap.emotion29);
        EMOTION_CLASSIC_MAP.put("[挥手]", R.mipmap.emotion30);
        EMOTION_CLASSIC_MAP.put("[回头]", R.mipmap.emotion31);
        EMOTION_CLASSIC_MAP.put("[饥饿]", R.mipmap.emotion32);
        EMOTION_CLASSIC_MAP.put("[激动]", R.mipmap.emotion33);
        EMOTION_CLASSIC_MAP.put("[街舞]", R.mipmap.emotion34);
        EMOTION_CLASSIC_MAP.put("[惊恐]", R.mipmap.emotion35);
        EMOTION_CLASSIC_MAP.put("[惊讶]", R.mipmap.emotion36);
        EMOTION_CLASSIC_MAP.put("[咖啡]", R.mipmap.emotion37);
        EMOTION_CLASSIC_MAP.put("[磕头]", R.mipmap.emotion38);
        EMOTION_CLASSIC_MAP.put("[可爱]", R.mipmap.emotion39);
        EMOTION_CLASSIC_MAP.put("[可怜]", R.mipmap.emotion40);
        EMOTION_CLASSIC_MAP.put("[抠鼻]", R.mipmap.emotion41);
        EMOTION_CLASSIC_MAP.put("[酷]", R.mipmap.emotion42);
        EMOTION_CLASSIC_MAP.put("[快哭了]", R.mipmap.emotion43);
        EMOTION_CLASSIC_MAP.put("[困]", R.mipmap.emotion44);
        EMOTION_CLASSIC_MAP.put("[冷汗]", R.mipmap.emotion45);
        EMOTION_CLASSIC_MAP.put("[流汗]", R.mipmap.emotion46);
        EMOTION_CLASSIC_MAP.put("[流泪]", R.mipmap.emotion47);
        EMOTION_CLASSIC_MAP.put("[么么哒]", R.mipmap.emotion48);
        EMOTION_CLASSIC_MAP.put("[玫瑰]", R.mipmap.emotion49);
        EMOTION_CLASSIC_MAP.put("[难过]", R.mipmap.emotion50);
        EMOTION_CLASSIC_MAP.put("[怒]", R.mipmap.emotion51);
        EMOTION_CLASSIC_MAP.put("[怄火]", R.mipmap.emotion52);
        EMOTION_CLASSIC_MAP.put("[撇嘴]", R.mipmap.emotion53);
        EMOTION_CLASSIC_MAP.put("[强]", R.mipmap.emotion54);
        EMOTION_CLASSIC_MAP.put("[敲打]", R.mipmap.emotion55);
        EMOTION_CLASSIC_MAP.put("[糗大了]", R.mipmap.emotion56);
        EMOTION_CLASSIC_MAP.put("[拳头]", R.mipmap.emotion57);
        EMOTION_CLASSIC_MAP.put("[弱]", R.mipmap.emotion58);
        EMOTION_CLASSIC_MAP.put("[色]", R.mipmap.emotion59);
        EMOTION_CLASSIC_MAP.put("[胜利]", R.mipmap.emotion60);
        EMOTION_CLASSIC_MAP.put("[睡觉]", R.mipmap.emotion61);
        EMOTION_CLASSIC_MAP.put("[调皮]", R.mipmap.emotion62);
        EMOTION_CLASSIC_MAP.put("[跳绳]", R.mipmap.emotion63);
        EMOTION_CLASSIC_MAP.put("[跳跳]", R.mipmap.emotion64);
        EMOTION_CLASSIC_MAP.put("[偷笑]", R.mipmap.emotion65);
        EMOTION_CLASSIC_MAP.put("[吐]", R.mipmap.emotion66);
        EMOTION_CLASSIC_MAP.put("[委屈]", R.mipmap.emotion67);
        EMOTION_CLASSIC_MAP.put("[握手]", R.mipmap.emotion68);
        EMOTION_CLASSIC_MAP.put("[吓]", R.mipmap.emotion69);
        EMOTION_CLASSIC_MAP.put("[献吻]", R.mipmap.emotion70);
        EMOTION_CLASSIC_MAP.put("[心碎了]", R.mipmap.emotion71);
        EMOTION_CLASSIC_MAP.put("[嘘]", R.mipmap.emotion72);
        EMOTION_CLASSIC_MAP.put("[疑问]", R.mipmap.emotion73);
        EMOTION_CLASSIC_MAP.put("[阴险]", R.mipmap.emotion74);
        EMOTION_CLASSIC_MAP.put("[右哼哼]", R.mipmap.emotion75);
        EMOTION_CLASSIC_MAP.put("[右太极]", R.mipmap.emotion76);
        EMOTION_CLASSIC_MAP.put("[晕]", R.mipmap.emotion77);
        EMOTION_CLASSIC_MAP.put("[再见]", R.mipmap.emotion78);
        EMOTION_CLASSIC_MAP.put("[折磨]", R.mipmap.emotion79);
        EMOTION_CLASSIC_MAP.put("[咒骂]", R.mipmap.emotion80);
        EMOTION_CLASSIC_MAP.put("[抓狂]", R.mipmap.emotion81);
        EMOTION_CLASSIC_MAP.put("[转圈]", R.mipmap.emotion82);
        EMOTION_CLASSIC_MAP.put("[龇牙]", R.mipmap.emotion83);
        EMOTION_CLASSIC_MAP.put("[左哼哼]", R.mipmap.emotion84);
        EMOTION_CLASSIC_MAP.put("[左太极]", R.mipmap.emotion85);
        EMOTION_CLASSIC_MAP.put("[大哭]", R.mipmap.emotion86);
    }

    /**
     * 根据表情库中的 key,例如[微笑]...来获取image
     *
     * @param key map表情库总存在的key
     */
    public static int getImgByName(String key) {

        // ArrayMap.get finds the key by a binary search over its hash array plus an equals check,
        // and returns null for a token that was never put. For example, "[OK]" yields
        // R.mipmap.emotion2, while "OK" without brackets is not a key and yields null.
        Integer integer = EMOTION_CLASSIC_MAP.get(key);
        // Unboxing null would throw, so an absent token maps to -1 instead. Callers must test for
        // -1 before using the result as a resource ID.
        return integer == null ? -1 : integer;
    }

    /**
     * 获取经典的emojiMap
     */
    public static ArrayMap<String, Integer> getEmojiMap() {
        // This returns the same instance that getImgByName reads, not a copy. Any put or remove
        // made through it changes later lookups for every caller.
        return EMOTION_CLASSIC_MAP;
    }

}
