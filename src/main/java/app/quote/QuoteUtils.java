/*
 * Gathers static helpers for a quote app: fixed quote arrays with matching category tables,
 * emoticon groups, and utilities for rounding counts, plane geometry, paging bundles, media
 * formats, toasts, choosing a Custom Tabs browser, a blocking request wrapper and a lazily created
 * class-loader thread. The helpers are static and mostly independent. The state they share is a
 * set of static fields (the cached Custom Tabs package, the last toast, the loader thread and its
 * class loader) that a helper fills on first use and reuses after that. The class-loader path runs
 * getDynamiteClassLoader, then loadContextClassLoader, then findLoaderThread, each synchronized on
 * QuoteUtils.class. The instance side implements small callback interfaces whose methods release
 * an item, supply a map, build codecs or do nothing.
 */
package app.quote;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.internal.ads.zzfml;

import ads.bundle.Action;
import ads.bundle.BlockCodec;
import ads.bundle.ChunkCodec;
import ads.bundle.Codec;
import ads.bundle.ConfigConstants;
import ads.bundle.EventReporter;
import ads.bundle.Factory;
import ads.bundle.FrameCodec;
import ads.bundle.ItemCallback;
import ads.bundle.ListenerHolder;
import ads.bundle.Releasable;
import ads.bundle.RequestTask;
import ads.bundle.SessionHolder;
import ads.bundle.SharedHolder;
import ads.bundle.ValueSupplier;
import kotlin.jvm.internal.Intrinsics;
import emoticon.EmoticonBuilder;
import lifecycle.Initializable;
import listener.EventListener;
import listener.ResultListener;
import logging.LogConfig;
import logging.LogRecord;
import logging.LogTarget;
import reflect.ClassHolder;
import strings.StringHelper;
import types.KClassRef;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

/**
 * Implements five small interfaces. accept casts its argument to Releasable and calls release on
 * it, so passing any other type throws ClassCastException. The class declares no instance fields,
 * so every instance behaves the same way.
 */
public class QuoteUtils implements Initializable, ItemCallback, Factory, ValueSupplier, Action {

    // ---------------------------------------------------------------------
    // AdView attribute id table.
    // ---------------------------------------------------------------------
    public static final int[] adAttrIds = new int[]{
            com.rennoro.gb2022.R.attr.adSize,
            com.rennoro.gb2022.R.attr.adSizes,
            com.rennoro.gb2022.R.attr.adUnitId
    };

    // ---------------------------------------------------------------------
    // Constant tables.
    // ---------------------------------------------------------------------

    public static String[] categoryNames = {
            "Love", "", "Best", "Attitude", "Romantic", "Funny", "Motivational", "Selfie", ""};

    /**
     * Nine icon resources, the same count as categoryNames and as the list returned by
     * allQuoteLists, so any index from 0 to 8 is in range for all three.
     */
    public static int[] categoryIcons = {
            com.rennoro.gb2022.R.drawable.q_love,
            com.rennoro.gb2022.R.drawable.q_sad,
            com.rennoro.gb2022.R.drawable.q_cool,
            com.rennoro.gb2022.R.drawable.q_clever,
            com.rennoro.gb2022.R.drawable.q_cute,
            com.rennoro.gb2022.R.drawable.q_funny,
            com.rennoro.gb2022.R.drawable.q_fitness,
            com.rennoro.gb2022.R.drawable.q_best,
            com.rennoro.gb2022.R.drawable.q_art
    };

    public static String[] quoteSuffixes = {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "",
            "\u272c\u272c\u272c\u272c", ""
    };

    /**
     * Index 0 in the list built by allQuoteLists. That list holds this array by reference, so
     * changing an element here also changes what the list shows.
     */
    public static String[] loveQuotes = {
            "I want to be with you until my last page.",
            "You're the apple of my eye.",
            "We have a forever type of love",
            "Sometimes words are not enough to express how much I love you.",
            "I crave love so deep that the ocean would be jealous.",
            "I fell in love with you, I don\u2019t know why or how. I just did.",
            "I will love you until the stars go out, and the tides no longer turn.",
            "There\u2019s only 1 thing 2 do with 3 words 4 you \u2013 I Love You.",
            "If I ever write a story about my life, don\u2019t be surprised if your name appears a billion times.",
            "I can't live without you, and I don't want to try.",
            "Love brought us together, keeps us together, and will never let us apart.",
            "1 year, 365 opportunities to love you.",
            "Life isn\u2019t perfect, but we are.",
            "Love is just love. No matter how much you want to explain it, love will always remain a mystery until you experience it.",
            "Me + You = Perfection.",
            "My favorite fairytale is our love story.",
            "Every day with you is the best day of my life.",
    };

    /**
     * Index 1 in the list built by allQuoteLists.
     */
    public static String[] sadQuotes = {
            "A multitude of people, yet loneliness creeps.",
            "Unhappiness begins when one becomes too clingy and attached.",
            "We distance ourselves to keep the sadness away, but it also prevents the happiness from coming in.",
            "Sadness is like an ocean. Frequently, we drown. But sometimes, we are forced to swi",
            "Our eyes can speak. It is almost always futile to try and hide our feelings.",
            "Happiness makes one enjoy the music. Sadness, on the other hand, makes one understand the lyric",
            "Crying is not a sign of weakness. Even strong people cry especially when they\u2019ve been strong for too long.",
            "All human souls are connected, which explains why it hurts so much to detach from others.",
            "Wouldn\u2019t it be terrific if we could turn back time? We could wipe all the sad moments away. But then, all the happy moments would vanish t",
            "Whenever happiness visits me, bad things happen right after. I\u2019ve been afraid of happiness since then.",
            "Sobbing alone in some room, and then walking out like nothing ever happened.",
            "Never have I intended to give up on anyone. But there were some doleful times where I had to.",
            "Cry, not when the sun has set, for the tears will hinder you from seeing the stars",
            "Getting flashbacks suck when they\u2019re memories that you\u2019ve always wanted to forget.",
            "Because when I sleep, the feelings of sadness, anger, and loneliness cease to exist.",
    };

    /**
     * Index 3 in the list built by allQuoteLists.
     */
    public static String[] funnyQuotes = {
            "Men hang out in bars for one of two reasons: Either they have no wife to go home to, or they do.",
            "Don\u2019t be ashamed of who you are. That\u2019s your parent\u2019s job.",
            "\u2019m really not cranky. I just have a violent reaction when I meet stupid people.",
            "I can only please one person a day. Today isn\u2019t your day. Tomorrow doesn\u2019t look good either",
            "I never make the same mistake twice. I make it five or six times, just to be sure",
            "There are two ways to be happy: Change your situation, or change your mindset towards it.",
            "It\u2019s very easy to defeat someone, but it\u2019s very hard to win someone. ",
            "I love the ones who are in my life and make it amazing. I also love the ones who left my life and made it fantastic. ",
            "SINGLE is not a status. It is a word that best describes a person who is strong enough to live and enjoy life without depending on other",
            "If someone tells you that you are ugly. well, just be nice and say. Excuse me. I'M NOT YOUR MIRROR.",
            "EMOTIONS, so never advertise your FEELINGS, just display your ATTITUDE",
            "You left without a reason, so please don't come back with an excuse",
            "Me + my room + music + internet connection + no study = A PERFECT DAY\u2026\u2026 ",
            "People understand you by your attitude. If your attitude is bad you are bad. If your attitude is good you are good\u2026",
            "Don\u2019t Judge Yourself With Others Because You Are Different From Them",
            "If there is no one to hold your hand put your hands in your pocket and continue your walk",
    };

    /**
     * Index 4 in the list built by allQuoteLists.
     */
    public static String[] romanticQuotes = {
            "I'm wearing the smile you gave me.",
            "I love you ALMOST as much as tacos.",
            "He's not perfect, but at least he's not from my hometown.",
            "I love you more than chocolate, and that\u2019s saying a lot.",
            "If I tell you I love you,v can I keep you forever?",
            "I love your eyes, your smile, and how good of a dog parent you are.",
            "A relationship is when one person is always right and the other person is the boyfriend.",
            "You're the apple of my eye.",
            "You're my favorite hello and my hardest goodbye.",
            "I can't live without you, and I don't want to try.",
            "I'm wearing the smile you gave me.",
            "Happiness is a drug. And I want to be your dealer",
            "All of me loves all of you.",
            "My favorite place is inside your hug.",
    };

    /**
     * Index 5 in the list built by allQuoteLists.
     */
    public static String[] humorQuotes = {
            "Life is short. Smile while you still have teeth.",
            "It\u2019s okay if you don\u2019t like me. Not everyone has good taste",
            "Before you judge me, try walking a mile in my shoes so you can see how little I care and how good it feels to be a mile away from you.",
            "Who needs self-awareness when I can make you aware of me instead?",
            "People say nothing is impossible, but I do nothing every day!",
            "I\u2019m in desperate need of a 6-month vacation \u2026 twice a year.",
            "I know the voices in my head aren\u2019t real \u2026 but sometimes their ideas are awesome.",
            "Can Bob the Builder fix my bad attitude?",
            "My bed is a magical place I suddenly remember everything I have to do.",
            "I am not lazy, I am just on save energy mode.",
            "Wine + dinner = winner",
            "Lies I tell myself: Just one more cookie. Just one more movie. Just one more minute. Yet\u2026I wouldn\u2019t call them lies!",
            "A cop pulled me over and told me Papers, so I said Scissors, I win! And drove off.",
            "I can\u2019t believe I forgot to go to the gym today. That\u2019s 7 years in a row now.",
            "I\u2019m in desperate need of a 6-month vacation\u2026twice a year.",
    };

    /**
     * Index 6 in the list built by allQuoteLists.
     */
    public static String[] motivationQuotes = {
            "Show up, show up, show up, and after a while the muse shows up, too.",
            "More is lost by indecision than wrong decision.",
            "You carry the passport to your own happiness.",
            "Never let success get to your head and never let failure get to your heart.",
            "I will not lose, for even in defeat, there\u2019s a valuable lesson learned, so it evens up for me.",
            "You can never leave footprints that last if you are always walking on tiptoe.",
            "Anything can make me stop and look and wonder, and sometimes learn.",
            "I learned a long time ago that there is something worse than missing the goal, and that\u2019s not pulling the trigger.",
            "The standard you walk past, is the standard you accept.",
            "Get a good idea and stay with it. Dog it, and work at it until it\u2019s done right.",
            "Life is like riding a bicycle. To  keep your balance you must keep moving.",
            "I have never let my schooling interfere with my education.",
            "If you can't yet do great things, do small things in a great way.",
            "If you really want to do something, you'll find a way. If you don't, you'll find an excuse.",
            "Take the attitude of a student, never be too big to ask questions, never know too much to learn something new.",
            "The greater the difficulty, the more the glory in surmounting it.",
            "For the great doesn\u2019t happen through impulse alone, and is a succession of little things that are brought together.",
            "Sometimes magic is just someone spending more time on something than anyone else might reasonably expect.",
            "Never give up on a dream just because of the time it will take to accomplish it. The time will pass anyway.",
            "I never dreamed about success.I worked for it.",
            "Don't look at your feet to see if you are doing it right. Just dance.",
            "Someone's sitting in the shade today because someone planted a tree a long time ago.",
            "Successful entrepreneurs are givers and not takers of positive energy.",
            "Just when the caterpillar thought the world was ending, he turned into a butterfly.",
            "Success is walking from failure to failure with no loss of enthusiasm.",
            "Good things come to people who wait, but better things come to those who go out and get them.",
            "Great minds discuss ideas; average minds discuss events; small minds discuss people.",
            "Try not to become a person of success, but rather try to become a person of value.",
            "Whenever you see a successful person you only see the public glories, never the private sacrifices to reach them.",
    };

    /**
     * Index 7 in the list built by allQuoteLists.
     */
    public static String[] funQuotes = {
            "Never let anyone treat you like you\u2019re ordinary.",
            "Be yourself, there\u2019s no one better.",
            "She acts like summer and walks like rain.",
            "I'm not lazy, I'm on energy-saving mode.",
            "But first, let me take a selfie.",
            "Sure, I do marathons. On Netflix.",
            "Sending my selfie to NASA because I'm a star.",
            "Life is short. Smile while you still have teeth.",
            "Some beautiful paths can't be discovered without getting lost.",
            "Doing nothing, not feeling guilty about it",
            "Boredom is when you check the fridge over and over hoping that something amazing will appear.",
            "I\u2019m so bored I wish someone would kidnap me so I could go on an adventure.",
            "No one will really be as entertained by us as we are",
            "Good Times + Crazy Friends = Great Memories!",
            "F.R.I.E.N.D.S Fight for you. Respect you. Include you. Encourage you. Need you. Deserve you. Stand by you.",
            "Surround yourself with people who make you happy",
            "How lucky I am to have something that makes saying goodbye so hard",
            "You have to believe the changes you've already made.",
    };

    /**
     * Index 2 in the list built by allQuoteLists, even though it is declared after most of the
     * other arrays.
     */
    public static String[] inspirationalQuotes = {
            " Our greatest weakness lies in giving up. The most certain way to try just one more time. ",
            " Good luck is a residue of preparation. ",
            " Develop a passion for learning. ",
            " Once a year, go someplace you're never been before. ",
            " Success is walking from failure to failure with no loss of enthusiasm. ",
            " Success consists of getting up just one more time than you fall. ",
            " Faith is bigger than fear. ",
            " Nothing is so dear and precious as time. ",
            " Stay firmly in your path and dare. Be wild two hours a day ! ",
            " I read because it takes me away, away to a place where anything is possible. ",
            " You try so hard to believe that everything happens for a reason, yet there is " +
                    " not one reason in the world that could satisfy you. ",
            "My formula for living is quite simple. I get up in the morning and I go to bed at night. " +
                    "In between, I occupy myself as best I can. ",
            " Everything happens for a reason. Maybe you don''t see the reason right now, but when it is finally revealed..it will blow you away.",
            " Everything happens for a reason. I will stand for that until the day I die.",
            " I''ve learned that it''s better to not expect anything from someone because in the end they only let you down.",
            " Life isn''t hard. People with their needless complications and unnecessary lies make it that way.",
            " Waiting is painful, forgetting is painful. But not knowing which to do is the worst kind of suffering there is.",
            " I just want a person to come into my life and make me say Wow! instead of Why?",
            " I thought I lost you but then I realized that you were never mine.",
            " You may not end up where you thought you were going....but you will always end up where you were meant to be.",
            " In my opinion as long as I''m still breathing I''m doing something right with my life.",
            " Slow down. Calm down. Don''t worry. Don''t hurry. Trust the process.",
            " We have to dare to be ourselves, however frightening or strange that self may prove to be.",
    };

    /**
     * Index 8, the last entry in the list built by allQuoteLists.
     */
    public static String[] artQuotes = {
            "Art is never finished, only abandoned", "Art is a lie that makes us realize the truth",
            "Success is a worn down pencil", "Art is a line around your thoughts", "Drawing ais a vision on paper.",
            "You have a million excuses. Write anyway.", "Don't paint the object, paint its effects.",
            "Every artist was at first an amateur.", "There is no most in art because art is free.",
            "The painter has the Universe in his mind and hands.", "Life doesn''t always make sense and i don''t think its such a bad thing.",
            "Behind every beautiful thing, there is some kind of pain'.",
            "As a kid, you can''t wait to grow up. As an adult, you wish you were a kid again.",
            "People will try to destroy you with words, and that''s terrible, but believing those words is even worse. Don''t let people get to you.",
            "When someone is there for you and understands you, never take them for granted.",
            "If someone is bringing you down, cut them out of your life. It''s that simple.",
            "Everyone is trying to accomplish something big, not realizing that life is made up of little things.",
            "A truly blind person is not one who cannot see but one who chooses not to.",
            "Life doesn''t always make sense and I don''t think its such a bad thing.",
            "Behind every beautiful thing, there is some kind of pain.",
            "As a kid, you can''t wait to grow up. As an adult, you wish you were a kid again.",
            "You just have to realize...people are going to stay in our hearts, even when they''re not in our lives.",
            "I wish I could add myself as a friend. That''s the only person I can depend on now a days.",
            "I Pay no mind to those who talk behind my back, it simply means that I am two steps ahead.  ",
            "Take chances. Chase your dreams. Don''t play safe and be boring. Start living!",
    };

    /**
     * Decrements the shared retryCount only while it is positive, so it stops at zero and never
     * goes below it: 2 becomes 1, then 0, then stays 0. The returned value is 0.0f on every call,
     * whatever the count or tag.
     */
    public static float consumeRetry(String tag) {
        int count = retryCount;
        if (count > 0) retryCount = count - 1;
        return 0.0f;
    }

    // ---------------------------------------------------------------------
    // Pure math / formatting helpers.
    // ---------------------------------------------------------------------

    // Linear interpolation: lerp(a, b, t) = t*b + (1-t)*a
    public static float lerp(float a, float b, float t) {
        // With t = 0 the result is a and with t = 1 it is b. For example, lerp(10, 20, 0.25) gives
        // 0.75 * 10 + 0.25 * 20 = 12.5. A t outside 0..1 extrapolates past the ends.
        return (1.0f - t) * a + t * b;
    }

    // Euclidean distance between two points
    public static float distance(float x1, float y1, float x2, float y2) {
        // Math.hypot computes the root of dx² + dy² in double without overflow or underflow in the
        // intermediate squares, and the result is then narrowed back to float. distance(0, 0, 3,
        // 4) returns 5.
        return (float) Math.hypot((double)(x2 - x1), (double)(y2 - y1));
    }

    // Maximum corner distance of an axis-aligned box from point (x1,y1)
    public static float maxDistance(float x1, float y1, float x2, float y2, float x3, float y3) {
        // The four corners are (x2,y2), (x3,y2), (x3,y3) and (x2,y3). Because all four are
        // measured, either x2 or x3 may be the smaller one, and the same holds for the y pair.
        float d1 = distance(x1, y1, x2, y2);
        float d2 = distance(x1, y1, x3, y2);
        float d3 = distance(x1, y1, x3, y3);
        float d4 = distance(x1, y1, x2, y3);
        // The strict comparisons still return the largest value when there are ties. If d1 ties d2
        // for the maximum, the first test fails and the second picks d2, which has the same value.
        // For example, from (0,0) to the box with corners (1,1) and (3,4), the distances are about
        // 1.41, 3.16, 5 and 4.12, so 5 is returned.
        return (d1 > d2 && d1 > d3 && d1 > d4) ? d1
                : (d2 > d3 && d2 > d4) ? d2
                : (d3 > d4 ? d3 : d4);
    }

    // Rounds a value to the nearest thousand, million or billion and formats it
    public static final String formatCount(long n) {
        String num;
        // Negative values mirror the positive bands. Subtracting half a unit before Java's
        // toward-zero division rounds halves away from zero: -1500 gives -2000 / 1000 = -2, and
        // -1499 gives -1999 / 1000 = -1.
        if (n <= -999_500_000) {
            num = ((n - 500_000_000L) / 1_000_000_000L) + "";
        } else if (n <= -999_500) {
            num = ((n - 500_000L) / 1_000_000L) + "";
        } else if (n <= 0) {
            // Zero falls in this band. (0 - 500) / 1000 truncates toward zero, giving 0.
            num = ((n - 500L) / 1_000L) + "";
        } else if (n < 999_500) {
            // Adding half a unit before integer division rounds to the nearest value, with halves
            // going up: 1500 gives 2, and 1499 gives 1. The bound 999_500 keeps out values that
            // would round to 1000 thousands. So 999_499 gives 999, while 999_500 moves to the
            // million band and gives (999_500 + 500_000) / 1_000_000 = 1.
            num = ((n + 500L) / 1_000L) + "";
        } else if (n < 999_500_000) {
            num = ((n + 500_000L) / 1_000_000L) + "";
        } else {
            // Values from 999_500_000 upward are counted in billions. For example, 2_600_000_000
            // gives 3_100_000_000 / 1_000_000_000 = 3.
            num = ((n + 500_000_000L) / 1_000_000_000L) + "";
        }
        // The rounded number, as a string, is the only format argument. The Intrinsics call that
        // follows only guards against a null result.
        String result = String.format("", num);
        Intrinsics.checkNotNullExpressionValue(result, "java.lang.String.format(format, *args)");
        return result;
    }

    /**
     * Writes one line to the shared LogConfig logger, containing the queue name, then the
     * formatted message, then the task name. The record uses Level.FINE, so it is dropped unless
     * the logger's effective level is FINE or finer.
     */
    public static final void log(LogRecord task, LogTarget queue, String message) {
        LogConfig.Companion companion = LogConfig.Companion;
        Logger logger = LogConfig.logger;
        String queueName = queue.name;
        // The message is wrapped in a one-element array so that it reaches String.format as a
        // single varargs argument.
        String formatted = String.format("", Arrays.copyOf(new Object[]{message}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
        logger.fine(queueName + " " + formatted + ": " + task.name);
    }

    /**
     * Compares only the PAGE and PAGE_SIZE extras, reading -1 for a missing key, and ignores every
     * other extra. As a result, a null bundle equals one that has neither key or stores -1 in
     * both. Identical references, including two nulls, return true at once.
     */
    public static boolean bundlePagesEqual(Bundle a, Bundle b) {
        if (a == b) {
            return true;
        }
        if (a == null) {
            // When a is null, b matches only if it carries no paging. For example, b with PAGE = 2
            // gives 2 != -1, so the result is false.
            return b.getInt("android.media.browse.extra.PAGE", -1) == -1
                    && b.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1;
        }
        if (b == null) {
            return a.getInt("android.media.browse.extra.PAGE", -1) == -1
                    && a.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1;
        }
        if (a.getInt("android.media.browse.extra.PAGE", -1)
                != b.getInt("android.media.browse.extra.PAGE", -1)) {
            return false;
        }
        // The pages already match at this point, so page size alone decides the result: sizes 10
        // and 10 give true, while 10 and 20 give false.
        return a.getInt("android.media.browse.extra.PAGE_SIZE", -1)
                == b.getInt("android.media.browse.extra.PAGE_SIZE", -1);
    }

    /**
     * Codes 2 through 8 each map to their own name. Every other value, including 0, 1 and any
     * negative, falls to the default label.
     */
    public static String errorCodeName(int errorCode) {
        switch (errorCode) {
            case 2: return "CONTEXT_NOT_AN_ACTIVITY";
            case 3: return "CONTEXT_NULL";
            case 4: return "CCT_NOT_SUPPORTED";
            case 5: return "CCT_READY_TO_OPEN";
            case 6: return "ACTIVITY_NOT_FOUND";
            case 7: return "EMPTY_URL";
            case 8: return "UNKNOWN";
            default: return "WRONG_EXP_SETUP";
        }
    }

    /**
     * Three separate instances of the same class. The class has no instance fields, so they differ
     * only by identity.
     */
    public static final QuoteUtils defaultInstance = new QuoteUtils();
    public static final QuoteUtils secondInstance = new QuoteUtils();
    public static final QuoteUtils thirdInstance = new QuoteUtils();

    public static final SharedHolder sharedHolder = new SharedHolder();

    /**
     * Turns a Kotlin class reference into its Java class and replaces a primitive class with its
     * wrapper. For example, int.class becomes Integer.class and void.class becomes Void.class,
     * while String.class comes back unchanged. The argument must be a ClassHolder, or the cast
     * throws ClassCastException.
     */
    public static final Class toBoxedClass(KClassRef type) {
        // Rejects a null argument with an exception before the cast.
        Intrinsics.checkNotNullParameter(type, "<this>");
        Class jClass = ((ClassHolder) type).getJavaClass();
        if (!jClass.isPrimitive()) {
            return jClass;
        }
        // For a primitive Class, getName returns the primitive keyword, which is what the switch
        // matches. The default case returns the class unchanged.
        String name = jClass.getName();
        switch (name) {
            case "boolean": return Boolean.class;
            case "byte": return Byte.class;
            case "char": return Character.class;
            case "short": return Short.class;
            case "int": return Integer.class;
            case "float": return Float.class;
            case "long": return Long.class;
            case "double": return Double.class;
            case "void": return Void.class;
            default: return jClass;
        }
    }

    // The quote-category arrays, in display order.
    public static ArrayList allQuoteLists() {
        // Builds a fresh list on each call, but its nine elements are the static String arrays
        // themselves, not copies. The order is love, sad, inspirational, funny, romantic, humor,
        // motivation, fun and art, which differs from the order the fields are declared in.
        List all = new ArrayList();
        all.add(loveQuotes);
        all.add(sadQuotes);
        all.add(inspirationalQuotes);
        all.add(funnyQuotes);
        all.add(romanticQuotes);
        all.add(humorQuotes);
        all.add(motivationQuotes);
        all.add(funQuotes);
        all.add(artQuotes);
        // This cast cannot fail, because the list was created as an ArrayList.
        return (ArrayList) all;
    }

    // Emoticon groups, one list per group.
    public static ArrayList emoticonGroups() {
        // Builds eleven new lists of strings on each call and returns them in creation order. The
        // groups are filled with direct add calls and with EmoticonBuilder.addAll calls that pass
        // four strings each.
        ArrayList groups = new ArrayList<>();
        ArrayList group1 = new ArrayList<>();
        group1.add("");
        group1.add("");
        group1.add("");
        group1.add("");
        group1.add("");
        EmoticonBuilder.addAll(group1, "", "", "", "");
        EmoticonBuilder.addAll(group1, "( \uff3e\u25e1\uff3e)\u3063\u2702\u2764", "", "", "");
        EmoticonBuilder.addAll(group1, "", "", "", "");
        EmoticonBuilder.addAll(group1, "", "", "", "");
        // Each group is added to the outer list only after its last entry, so its position is
        // fixed by creation order: group1 is index 0 and group11 is index 10.
        groups.add(group1);
        ArrayList group2 = new ArrayList<>();
        group2.add("");
        group2.add("");
        group2.add("");
        EmoticonBuilder.addAll(group2, "", "", "", "");
        EmoticonBuilder.addAll(group2, "", "", "", "");
        EmoticonBuilder.addAll(group2, "( \u0361\u00b0 \u035c\u0296 \u0361\u00b0)", "", "", "");
        EmoticonBuilder.addAll(group2, "", "", "", "");
        EmoticonBuilder.addAll(group2, "", "", "", "");
        group2.add("");
        groups.add(group2);
        ArrayList group3 = new ArrayList<>();
        group3.add("");
        EmoticonBuilder.addAll(group3, "", "", "", "");
        EmoticonBuilder.addAll(group3, "", "", "", "");
        EmoticonBuilder.addAll(group3, "\u266c\u266a\u266b \u30fe(*\u30fb\u3002\u30fb)\uff89 \u266c\u266a\u266b", "", "", "");
        EmoticonBuilder.addAll(group3, "", "", "", "");
        group3.add("\u30fd(\u2310\u25a0_\u25a0)\u30ce\u266a\u266c");
        groups.add(group3);
        ArrayList group4 = new ArrayList<>();
        group4.add("");
        EmoticonBuilder.addAll(group4, "", "", "", "");
        EmoticonBuilder.addAll(group4, "", "", "", "");
        group4.add("");
        group4.add("");
        group4.add("");
        groups.add(group4);
        ArrayList group5 = new ArrayList<>();
        group5.add("\u2605\u2605");
        group5.add("");
        group5.add("");
        EmoticonBuilder.addAll(group5, "", "", "", "");
        group5.add("\u1559(\u21c0\u2038\u21bc\u2036)\u1557");
        groups.add(group5);
        ArrayList group6 = new ArrayList<>();
        group6.add("\u250f\u0f3c \u25c9 \u256d\u256e \u25c9\u0f3d\u2513");
        EmoticonBuilder.addAll(group6, "", "", "", "");
        EmoticonBuilder.addAll(group6, "", "", "( \u204d\u1dc4\u2322\u033b\u204d\u1dc5 )", "");
        group6.add("");
        group6.add("");
        groups.add(group6);
        ArrayList group7 = new ArrayList<>();
        EmoticonBuilder.addAll(group7, "\u2605\u2605", "", "", "");
        group7.add("");
        group7.add("");
        group7.add("");
        groups.add(group7);
        ArrayList group8 = new ArrayList<>();
        group8.add("");
        group8.add("");
        group8.add("\u2312\u00b0(\u275b\u1d17\u275b)\u00b0\u2312");
        EmoticonBuilder.addAll(group8, "", "",
                "\u2727\u207a\u2e1c(\u25cf\u2032\u25be\u2035\u25cf)\u2e1d\u207a\u2727", "");
        groups.add(group8);
        ArrayList group9 = new ArrayList<>();
        group9.add("");
        group9.add("");
        group9.add("");
        group9.add("");
        group9.add("");
        group9.add("");
        groups.add(group9);
        ArrayList group10 = new ArrayList<>();
        group10.add("\u1555\u254f \u0361 \u25be \u0361 \u254f\u2510");
        group10.add("");
        group10.add("");
        EmoticonBuilder.addAll(group10, " (\u0e51\u2022\u0301\u2027\u032b\u2022\u0300\u0e51)", "", "", "");
        groups.add(group10);
        ArrayList group11 = new ArrayList<>();
        group11.add("");
        group11.add(".\u208a\u0323\u0307.\u0dc6\u02df\u0311*\u0311\u02da\u0311*\u0311\u02df\u0311\u0dc6.\u208a\u0323\u0307.\u0dc6\u02df\u0311*\u0311\u02da\u0311*\u0311\u02df\u0311\u0dc6.\u208a\u0323\u0307.\u0dc6\u02df\u0311*\u0311\u02da\u0311*\u0311\u02df\u0311\u0dc6.\u208a\u0323\u0307.\u0dc6\u02df\u0311*\u0311\u02da\u0311*\u0311\u02df\u0311\u0dc6.\u208a\u0323\u0307.");
        group11.add("");
        EmoticonBuilder.addAll(group11,
                "* \u0a48\u2729\u2027\u208a\u02da* \u0a48\u2729\u2027\u208a\u02da* \u0a48\u2729\u2027\u208a\u02da",
                "", "", "");
        EmoticonBuilder.addAll(group11, "", "", "", "");
        EmoticonBuilder.addAll(group11, "", "", "", "");
        group11.add("");
        groups.add(group11);
        // Each call returns new outer and inner lists, so a caller that edits them does not affect
        // later calls.
        return groups;
    }

    // ---------------------------------------------------------------------
    // Static state.
    // ---------------------------------------------------------------------

    public static int retryCount;
    /**
     * These fields are volatile so that a value written on one thread is visible to reads on
     * another thread without locking.
     */
    public static volatile EventListener  eventListener;
    public static volatile ResultListener resultListener;
    /**
     * Holds a fresh SessionHolder from class initialization onward, so it does not start as null.
     */
    public static volatile SessionHolder  sessionHolder = new SessionHolder();

    /**
     * The last toast created by showToast, kept so that the next call can cancel it.
     */
    public static Toast toast;

    /**
     * Cache filled by getDynamiteClassLoader. It stays null until a non-null loader is obtained,
     * so later calls keep retrying until then.
     */
    public static volatile ClassLoader dynamiteClassLoader;
    /**
     * The thread found or started by findLoaderThread. loadContextClassLoader reuses it on later
     * calls instead of searching again.
     */
    public static volatile Thread      loaderThread;

    /**
     * Cached result of findCustomTabsPackage. A null value counts as not cached, so the search
     * runs again until some package is chosen.
     */
    public static String customTabsPackage;

    public static final ListenerHolder listenerHolder = new ListenerHolder(2);

    // ---------------------------------------------------------------------
    // Custom Tabs helpers.
    // ---------------------------------------------------------------------
    public static String findCustomTabsPackage(Context context) {
        // A cached package is returned at once. The cache is static and is never cleared here, so
        // browsers installed or removed later in the process are not noticed.
        if (customTabsPackage != null) {
            return customTabsPackage;
        }
        // Uses a generic VIEW intent for an http URL so that every installed browser becomes a
        // candidate. The same intent is resolved to find the default handler.
        PackageManager pm = context.getPackageManager();
        Intent activityIntent = new Intent("android.intent.action.VIEW",
                Uri.parse("http://www.example.com"));
        ResolveInfo defaultViewHandler = pm.resolveActivity(activityIntent, 0);
        String defaultViewHandlerPackageName = null;
        // resolveActivity returns null when no activity matches the intent. The default package
        // then stays null and counts as empty below.
        if (defaultViewHandler != null) {
            defaultViewHandlerPackageName = defaultViewHandler.activityInfo.packageName;
        }
        List resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);
        List packagesSupportingCustomTabs = new ArrayList<>();
        Iterator it = resolvedActivityList.iterator();
        // Keeps each browser activity whose package also answers the CustomTabsService action. A
        // package with several matching activities is added once for each activity.
        while (it.hasNext()) {
            ResolveInfo info = (ResolveInfo) it.next();
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName);
            }
        }
        // Decision order: no supporting package leaves null, and exactly one is taken as is. With
        // several, the default browser is chosen only if it is known, supports Custom Tabs, and no
        // specialized handler exists. Otherwise the fixed fallback list below is used.
        if (packagesSupportingCustomTabs.isEmpty()) {
            customTabsPackage = null;
        } else if (packagesSupportingCustomTabs.size() == 1) {
            customTabsPackage = (String) packagesSupportingCustomTabs.get(0);
        } else if (TextUtils.isEmpty(defaultViewHandlerPackageName)
                || hasSpecializedHandlerIntents(context, activityIntent)
                || !packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
            // Picks the first of four fixed package names that appears in the list. If none of
            // them appears, the cache stays null even though other supporting packages were found.
            if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                customTabsPackage = "com.android.chrome";
            } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                customTabsPackage = "com.chrome.beta";
            } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                customTabsPackage = "com.chrome.dev";
            } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                customTabsPackage = "com.google.android.apps.chrome";
            }
        } else {
            customTabsPackage = defaultViewHandlerPackageName;
        }
        return customTabsPackage;
    }

    /**
     * Returns true as soon as one handler's filter names both a data authority and a data path,
     * which means that activity claims particular web addresses rather than any http URL. An entry
     * with no filter, with only one of those parts, or with no activityInfo is skipped.
     */
    private static boolean hasSpecializedHandlerIntents(Context context, Intent intent) {
        try {
            PackageManager pm = context.getPackageManager();
            // Flag 64 asks the package manager to fill ResolveInfo.filter, which the loop needs in
            // order to inspect each handler's data authorities and paths.
            List handlers = pm.queryIntentActivities(
                    intent, 64 /* PackageManager.GET_RESOLVED_FILTER */);
            if (handlers == null || handlers.size() == 0) {
                return false;
            }
            Iterator it = handlers.iterator();
            while (it.hasNext()) {
                ResolveInfo resolveInfo = (ResolveInfo) it.next();
                IntentFilter filter = resolveInfo.filter;
                if (filter == null) {
                    continue;
                }
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                    continue;
                }
                if (resolveInfo.activityInfo == null) {
                    continue;
                }
                return true;
            }
        } catch (RuntimeException e) {
            // A RuntimeException from the package manager is logged and treated as if no
            // specialized handler exists.
            Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
        }
        return false;
    }

    // ---------------------------------------------------------------------
    // Media format helpers.
    // ---------------------------------------------------------------------

    public static void setIntegerIfSet(MediaFormat format, String key, int value) {
        // -1 marks a value as unknown and skips it. Every other value, including 0, is written to
        // the format.
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    /**
     * Each element must be a byte[], or the cast throws. ByteBuffer.wrap shares that array instead
     * of copying it, so later changes to the array show through the format. Keys are built from
     * the element index, giving one entry per element in list order.
     */
    public static void setByteBuffers(MediaFormat format, List buffers) {
        for (int i = 0; i < buffers.size(); i++) {
            format.setByteBuffer(StringHelper.concat(15, "", i), ByteBuffer.wrap((byte[]) buffers.get(i)));
        }
    }

    // Lookup tables used by syncFrameSize
    public static final int[] versionIds = { 1, 2, 3, 6 };
    public static final int[] sampleRates = { 48000, 44100, 32000 };
    public static final int[] lowSampleRates = { 24000, 22050, 16000 };
    public static final int[] channelCounts = { 2, 1, 2, 3, 3, 4, 4, 5 };
    public static final int[] bitrateTableA = { 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640 };
    public static final int[] bitrateTableB = { 69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393 };

    // Frame size for a sample-rate index and a size code, or -1 if either is out of range
    public static int syncFrameSize(int sampleRateIndex, int sizeCode) {
        // half selects the table row. The explicit sizeCode >= 0 test below is needed because Java
        // division truncates toward zero: sizeCode = -1 would give half = 0 and pass the half < 19
        // check.
        int half = sizeCode / 2;
        // The bitrate tables have 19 entries, so sizeCode may range from 0 to 37 and
        // sampleRateIndex from 0 to 2. Anything else returns -1.
        if (sampleRateIndex >= 0 && sampleRateIndex < 3 && sizeCode >= 0 && half < 19) {
            int sampleRate = sampleRates[sampleRateIndex];
            if (sampleRate == 44100) {
                // The low bit of sizeCode matters only at 44100. For example, sizeCode 9 gives
                // bitrateTableB[4] + 1 = 140, doubled to 280, while sizeCode 8 gives 139 doubled
                // to 278.
                int words = bitrateTableB[half] + (sizeCode & 1);
                return words + words;
            }
            int words = bitrateTableA[half];
            // At the other two rates, sizeCode 8 and 9 share a row. At 48000, code 8 gives 64 * 4
            // = 256, and at 32000 the same code gives 64 * 6 = 384.
            if (sampleRate == 32000) {
                return words * 6;
            }
            return words * 4;
        }
        return -1;
    }

    // ---------------------------------------------------------------------
    // Toast helper.
    // ---------------------------------------------------------------------

    public static void showToast(Context context, String text) {
        // Cancelling the previous toast first means rapid calls replace the visible message
        // instead of queueing up behind it. Duration 0 is Toast.LENGTH_SHORT. Like any
        // Toast.makeText call, this needs a thread with a Looper, normally the main thread.
        Toast previous = toast;
        if (previous != null) {
            previous.cancel();
        }
        (toast = Toast.makeText(context, text, 0)).show();
    }

    // ---------------------------------------------------------------------
    // Request helper: waits up to 50 seconds for a result.
    // ---------------------------------------------------------------------

    public static zzfml fetchResult(Context context, int mode, int version, String name, String value,
            EventReporter reporter) {
        RequestTask task = new RequestTask(context, 1, version, name, value, reporter);
        zzfml result;
        try {
            // Blocks the calling thread for up to 50 000 ms while waiting for one result. On
            // timeout poll returns null, which is handled the same way as having no result.
            result = (zzfml) task.results.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupt is logged as event 2009 with the task's start time and then treated as
            // having no result.
            task.logEvent(2009, task.startTime, e);
            result = null;
        }
        // Event 3004 is logged on every path, whether the wait ended in a result, a timeout or an
        // interrupt.
        task.logEvent(3004, task.startTime, null);
        // The shared EventReporter.status changes only when a result arrived: it becomes 3 when
        // the result's p field is 7 and 2 otherwise. After a timeout or interrupt it keeps its
        // previous value.
        if (result != null) {
            if (result.p == 7) {
                EventReporter.status = 3;
            } else {
                EventReporter.status = 2;
            }
        }
        // Callers never receive null, because a missing result is replaced by
        // RequestTask.emptyResult().
        return result == null ? RequestTask.emptyResult() : result;
    }

    // ---------------------------------------------------------------------
    // Dynamite class loader helpers.
    // ---------------------------------------------------------------------

    public static synchronized ClassLoader getDynamiteClassLoader() {
        // Lazy initialization under the class lock. A null from loadContextClassLoader leaves the
        // field null, so the next call tries again.
        if (dynamiteClassLoader == null) {
            dynamiteClassLoader = loadContextClassLoader();
        }
        return dynamiteClassLoader;
    }

    /**
     * Holds the QuoteUtils class lock, then the loader thread's own monitor while reading that
     * thread's context class loader. findLoaderThread clears the context loader of any thread it
     * creates, so right after creation this can return null, and getDynamiteClassLoader then
     * retries on a later call.
     */
    public static synchronized ClassLoader loadContextClassLoader() {
        Thread thread = loaderThread;
        ClassLoader loader = null;
        // Searches for or starts the thread only while loaderThread is unset. After that the
        // stored thread is reused without another search.
        if (thread == null) {
            loaderThread = findLoaderThread();
            if (loaderThread == null) {
                return null;
            }
        }
        synchronized (loaderThread) {
            try {
                loader = loaderThread.getContextClassLoader();
            } catch (SecurityException e) {
                String message = String.valueOf(e.getMessage());
                Log.w("DynamiteLoaderV2CL",
                        message.length() != 0 ? "Failed to get thread context classloader ".concat(message)
                        : new String("Failed to get thread context classloader "));
            }
        }
        return loader;
    }

    // Finds the "GmsDynamite" thread in the "dynamiteLoader" group, creating and starting it if missing
    public static synchronized Thread findLoaderThread() {
        // Works inside the main thread's group, so the loader group and thread can be found again
        // by name on later searches, even when those come from other threads.
        ThreadGroup mainGroup = Looper.getMainLooper().getThread().getThreadGroup();
        if (mainGroup == null) {
            return null;
        }
        Thread thread = null;
        // Locks on Void.class, a monitor that any code in the process can take. The group search
        // and thread creation therefore run one at a time among all callers using that lock.
        synchronized (Void.class) {
            try {
                int groupCount = mainGroup.activeGroupCount();
                ThreadGroup[] groups = new ThreadGroup[groupCount];
                mainGroup.enumerate(groups);
                ThreadGroup loaderGroup = null;
                for (int i = 0; i < groupCount; i++) {
                    if ("dynamiteLoader".equals(groups[i].getName())) {
                        loaderGroup = groups[i];
                        break;
                    }
                }
                // A newly created group has an activeCount of 0, so the thread search finds
                // nothing and a new thread is started below.
                if (loaderGroup == null) {
                    loaderGroup = new ThreadGroup(mainGroup, "dynamiteLoader");
                }
                int threadCount = loaderGroup.activeCount();
                Thread[] threads = new Thread[threadCount];
                loaderGroup.enumerate(threads);
                for (int i = 0; i < threadCount; i++) {
                    if ("GmsDynamite".equals(threads[i].getName())) {
                        thread = threads[i];
                        break;
                    }
                }
                if (thread == null) {
                    // The context class loader is cleared before start. loadContextClassLoader
                    // later reads whatever value has been set on this thread.
                    thread = new LoaderThread(loaderGroup);
                    thread.setContextClassLoader(null);
                    thread.start();
                }
            } catch (SecurityException e) {
                String message = String.valueOf(e.getMessage());
                Log.w("DynamiteLoaderV2CL",
                        message.length() != 0 ? "Failed to enumerate thread/threadgroup ".concat(message)
                        : new String("Failed to enumerate thread/threadgroup "));
            }
        }
        return thread;
    }

    // ---------------------------------------------------------------------
    // Interface implementations.
    // ---------------------------------------------------------------------

    @Override
    public void accept(Object item) {
        ((Releasable) item).release();
    }

    /**
     * Returns a new, empty ConcurrentHashMap on each call, so no two callers share a map through
     * this supplier.
     */
    @Override
    public Object get() {
        return new ConcurrentHashMap<>();
    }

    /**
     * Each call returns a new three-element array of fresh codec objects, in the order FrameCodec,
     * ChunkCodec, BlockCodec.
     */
    @Override
    public Codec[] createCodecs() {
        int config = ConfigConstants.DEFAULT;
        return new Codec[]{new FrameCodec(), new ChunkCodec(0), new BlockCodec(0)};
    }

    /**
     * run does nothing, so running this object as an Action has no effect.
     */
    @Override
    public void run() {}
}
