/*
 * Gives Wire decoders for the three notification enums (channel, permission, push platform). Each
 * adapter's fromValue hands the wire integer to the enum's own static lookup, and the null return
 * type leaves room for a number that matches no constant. Each companion class runs the same
 * lookup without needing an adapter instance.
 */
package unnamed

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import notifications.NotificationChannel
import notifications.NotificationPermission
import notifications.PushPlatform

// The enum adapters and companions of the Java Wire enums in notifications/, as a shrinker extracts them.

class NotificationChannelAdapter(type: KClass<NotificationChannel>, syntax: Syntax, identity: NotificationChannel?) :
    EnumAdapter<NotificationChannel>(type, syntax, identity) {
    /**
     * The type, syntax and identity go straight to EnumAdapter; this lookup is the only behaviour
     * the subclass adds.
     */
    override fun fromValue(value: Int): NotificationChannel? = NotificationChannel.fromValue(value)
}

class NotificationChannelCompanion {
    /**
     * Does the same lookup as the adapter, for callers that hold no adapter.
     */
    fun fromValue(value: Int): NotificationChannel? = NotificationChannel.fromValue(value)
}

class NotificationPermissionAdapter(type: KClass<NotificationPermission>, syntax: Syntax, identity: NotificationPermission?) :
    EnumAdapter<NotificationPermission>(type, syntax, identity) {
    /**
     * Decodes a permission number by the enum's own table, so the two never drift apart.
     */
    override fun fromValue(value: Int): NotificationPermission? = NotificationPermission.fromValue(value)
}

class NotificationPermissionCompanion {
    fun fromValue(value: Int): NotificationPermission? = NotificationPermission.fromValue(value)
}

class PushPlatformAdapter(type: KClass<PushPlatform>, syntax: Syntax, identity: PushPlatform?) :
    EnumAdapter<PushPlatform>(type, syntax, identity) {
    /**
     * Decodes a platform number by PushPlatform's own lookup.
     */
    override fun fromValue(value: Int): PushPlatform? = PushPlatform.fromValue(value)
}

class PushPlatformCompanion {
    fun fromValue(value: Int): PushPlatform? = PushPlatform.fromValue(value)
}
