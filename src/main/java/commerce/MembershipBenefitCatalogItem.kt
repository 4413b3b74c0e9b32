/*
 * Defines a proto3 message for one membership benefit catalog entry, with nine scalar fields and
 * the ProtoAdapter that converts it to and from the protobuf wire format. Decoding fills locals
 * that start at empty, zero or false, then builds one immutable instance. Encoding writes only
 * fields that differ from those identity values and appends any unknown field bytes, so tags this
 * class does not know survive a decode-then-encode round trip. Equality and hashing cover every
 * field plus unknownFields, and the hash is cached on the Message base after the first
 * computation. Values are changed only through copy, because newBuilder always throws.
 */
package commerce

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Each constructor default equals the proto3 identity value for its type, so a field set to "" or
 * 0 cannot be told apart from a field never sent. unknownFields holds raw bytes for tags outside 1
 * to 9 and is passed to the Message base along with ADAPTER.
 */
class MembershipBenefitCatalogItem(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "appCode",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val app_code: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "benefitCode",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val benefit_code: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "displayName",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val display_name: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val description: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val scope: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isEnabled",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val is_enabled: Boolean = false,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "sortOrder",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val sort_order: Int = 0,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val revision: Long = 0L,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "updatedAt",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val updated_at: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MembershipBenefitCatalogItem, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError. Callers must use copy to derive a changed instance.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // unknownFields are compared before the named fields, so two items with identical fields but
    // different unrecognized bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MembershipBenefitCatalogItem) return false
        if (unknownFields != other.unknownFields) return false
        if (app_code != other.app_code) return false
        if (benefit_code != other.benefit_code) return false
        if (display_name != other.display_name) return false
        if (description != other.description) return false
        if (scope != other.scope) return false
        if (is_enabled != other.is_enabled) return false
        if (sort_order != other.sort_order) return false
        if (revision != other.revision) return false
        if (updated_at != other.updated_at) return false
        return true
    }

    // The base hashCode slot uses 0 to mean not yet computed. If the combined result happens to be
    // 0, it is recomputed on every call, but the value returned stays the same.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            // The fold starts from unknownFields and multiplies by 37 before each field is added.
            // For example, a running value r with app_code hash h becomes r*37+h, so the order of
            // these lines affects the result.
            result = unknownFields.hashCode()
            result = result * 37 + app_code.hashCode()
            result = result * 37 + benefit_code.hashCode()
            result = result * 37 + display_name.hashCode()
            result = result * 37 + description.hashCode()
            result = result * 37 + scope.hashCode()
            result = result * 37 + is_enabled.hashCode()
            result = result * 37 + sort_order.hashCode()
            result = result * 37 + revision.hashCode()
            result = result * 37 + updated_at.hashCode()
            super.hashCode = result
        }
        return result
    }

    // String fields go through sanitize, while the Boolean and numeric fields are printed raw. The
    // output always lists all nine fields in tag order, for example
    // MembershipBenefitCatalogItem{app_code=..., ..., updated_at=...}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """app_code=${sanitize(app_code)}"""
        result += """benefit_code=${sanitize(benefit_code)}"""
        result += """display_name=${sanitize(display_name)}"""
        result += """description=${sanitize(description)}"""
        result += """scope=${sanitize(scope)}"""
        result += """is_enabled=$is_enabled"""
        result += """sort_order=$sort_order"""
        result += """revision=$revision"""
        result += """updated_at=${sanitize(updated_at)}"""
        return result.joinToString(prefix = "MembershipBenefitCatalogItem{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so copy(sort_order = 2) changes only that
    // field, keeps unknownFields, and returns a new instance while leaving this one unchanged.
    fun copy(
        app_code: String = this.app_code,
        benefit_code: String = this.benefit_code,
        display_name: String = this.display_name,
        description: String = this.description,
        scope: String = this.scope,
        is_enabled: Boolean = this.is_enabled,
        sort_order: Int = this.sort_order,
        revision: Long = this.revision,
        updated_at: String = this.updated_at,
        unknownFields: ByteString = this.unknownFields,
    ): MembershipBenefitCatalogItem = MembershipBenefitCatalogItem(app_code, benefit_code, display_name,
        description, scope, is_enabled, sort_order, revision, updated_at, unknownFields)

    companion object {
        // @JvmField exposes ADAPTER to Java as a plain static field. The constructor passes the
        // same adapter to Message, so encoding an instance goes through the code below.
        @JvmField
        val ADAPTER: ProtoAdapter<MembershipBenefitCatalogItem> =
                object : ProtoAdapter<MembershipBenefitCatalogItem>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    MembershipBenefitCatalogItem::class, 
                    "type.googleapis.com/commerce.MembershipBenefitCatalogItem", 
                    Syntax.PROTO_3, 
                    null, 
                    "commerce_membership_messages.proto"
                ) {
                    // The skip conditions must match both encode methods exactly, or the length
                    // prefix written for this message would disagree with the bytes that follow.
                    // For example, app_code "ab" adds 4 bytes: a 1-byte tag, a 1-byte length and 2
                    // data bytes. A negative sort_order such as -1 adds 11 bytes, because a
                    // negative INT32 varint takes 10 bytes plus the tag.
                    override fun encodedSize(value: MembershipBenefitCatalogItem): Int {
                        var size = value.unknownFields.size
                        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
                        if (value.benefit_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.benefit_code)
                        if (value.display_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.display_name)
                        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.description)
                        if (value.scope != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.scope)
                        if (value.is_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_enabled)
                        if (value.sort_order != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.sort_order)
                        if (value.revision != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.revision)
                        if (value.updated_at != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.updated_at)
                        return size
                    }

                    // Writes fields in ascending tag order and puts unknown bytes last. A field
                    // holding its identity value, such as is_enabled false, writes nothing at all.
                    override fun encode(writer: ProtoWriter, value: MembershipBenefitCatalogItem) {
                        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
                        if (value.benefit_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.benefit_code)
                        if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.display_name)
                        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description)
                        if (value.scope != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.scope)
                        if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_enabled)
                        if (value.sort_order != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.sort_order)
                        if (value.revision != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.revision)
                        if (value.updated_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.updated_at)
                        writer.writeBytes(value.unknownFields)
                    }

                    // A ReverseProtoWriter fills its output from the end backward, so the calls
                    // run in reverse. Unknown bytes are written first and tag 1 last, which yields
                    // the same byte order as the forward encode.
                    override fun encode(writer: ReverseProtoWriter, value: MembershipBenefitCatalogItem) {
                        writer.writeBytes(value.unknownFields)
                        if (value.updated_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.updated_at)
                        if (value.revision != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.revision)
                        if (value.sort_order != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.sort_order)
                        if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_enabled)
                        if (value.scope != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.scope)
                        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description)
                        if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.display_name)
                        if (value.benefit_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.benefit_code)
                        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
                    }

                    // Each local starts at its identity value, so an absent tag leaves the default
                    // in place. If a tag appears more than once, each decode overwrites the
                    // earlier value and the last one wins.
                    override fun decode(reader: ProtoReader): MembershipBenefitCatalogItem {
                        var app_code: String = ""
                        var benefit_code: String = ""
                        var display_name: String = ""
                        var description: String = ""
                        var scope: String = ""
                        var is_enabled: Boolean = false
                        var sort_order: Int = 0
                        var revision: Long = 0L
                        var updated_at: String = ""
                        // forEachTag runs this lambda once per field read. Bytes handed to
                        // readUnknownField are collected and returned as the ByteString stored in
                        // unknownFields.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                // A field that arrives on the wire with an identity value, such as
                                // an explicit "", decodes to the same instance as one that was
                                // never sent.
                                1 -> app_code = ProtoAdapter.STRING.decode(reader)
                                2 -> benefit_code = ProtoAdapter.STRING.decode(reader)
                                3 -> display_name = ProtoAdapter.STRING.decode(reader)
                                4 -> description = ProtoAdapter.STRING.decode(reader)
                                5 -> scope = ProtoAdapter.STRING.decode(reader)
                                6 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
                                7 -> sort_order = ProtoAdapter.INT32.decode(reader)
                                8 -> revision = ProtoAdapter.INT64.decode(reader)
                                9 -> updated_at = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Named arguments bind each local to its constructor parameter, so
                        // reordering the constructor's parameters would not silently swap values
                        // here.
                        return MembershipBenefitCatalogItem(
                            app_code = app_code,
                            benefit_code = benefit_code,
                            display_name = display_name,
                            description = description,
                            scope = scope,
                            is_enabled = is_enabled,
                            sort_order = sort_order,
                            revision = revision,
                            updated_at = updated_at,
                            unknownFields = unknownFields
                        )
                    }

                    // Only unknownFields are dropped. None of the nine named fields is cleared, so
                    // display_name, description and the other strings stay in the redacted copy.
                    override fun redact(value: MembershipBenefitCatalogItem): MembershipBenefitCatalogItem = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

        // Fixed at 0L for Java serialization of the Message base.
        private const val serialVersionUID: Long = 0L
    }
}
