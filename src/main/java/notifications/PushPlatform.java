/*
 * Lists push platforms as a Wire proto3 enum with integer codes 0 and 1. getValue and fromValue
 * convert between constant and code. ADAPTER is built with PUSH_PLATFORM_UNSPECIFIED, the code-0
 * constant.
 */
package notifications;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.enums.a;

import unnamed.ClassRefs;
import unnamed.EnumEntryList;
import unnamed.PushPlatformAdapter;
import unnamed.PushPlatformCompanion;

public enum PushPlatform implements WireEnum {
    PUSH_PLATFORM_UNSPECIFIED(0),
    PUSH_PLATFORM_ANDROID(1);

    private final int value;

    PushPlatform(int value1) {
        value = value1;
    }

    @Override
    public final int getValue() {
        return value;
    }

    public static final PushPlatform fromValue(int value) {
        switch (value) {
            case 0: return PUSH_PLATFORM_UNSPECIFIED;
            case 1: return PUSH_PLATFORM_ANDROID;
            // Only 0 and 1 are recognized; any other code, for example 2, yields null.
            default: return null;
        }
    }

    private static final EnumEntryList $ENTRIES = a.a(values());
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
    public static final PushPlatformCompanion Companion = new PushPlatformCompanion();
    public static final ProtoAdapter<PushPlatform> ADAPTER = new PushPlatformAdapter(
            ClassRefs.of(PushPlatform.class),
            Syntax.PROTO_3,
            PUSH_PLATFORM_UNSPECIFIED
    );
}
