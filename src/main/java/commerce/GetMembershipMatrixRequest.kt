/*
 * Carries an app code, a user id and an include_unpublished flag as a proto3 message, with ADAPTER
 * handling size, encoding and decoding. Each field is left off the wire at its default, so an
 * empty string and false are never written and decode back as the same defaults. Unknown tags read
 * by decode travel in unknownFields through equals, hashCode and both encoders. redact clears only
 * those tags.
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

class GetMembershipMatrixRequest(
	@WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		jsonName = "appCode",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 0,
	)
	@JvmField
	val app_code: String = "",
	@WireField(
		tag = 2,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		jsonName = "userId",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 1,
	)
	@JvmField
	val user_id: String = "",
	@WireField(
		tag = 3,
		adapter = "com.squareup.wire.ProtoAdapter#BOOL",
		jsonName = "includeUnpublished",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 2,
	)
	@JvmField
	val include_unpublished: Boolean = false,
	unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetMembershipMatrixRequest, Nothing>(ADAPTER, unknownFields) {
	@Deprecated(
		message = "Shouldn't be used in Kotlin",
		level = DeprecationLevel.HIDDEN,
	)
	/**
	 * Any call throws; build changed values with copy instead.
	 */
	override fun newBuilder(): Nothing = throw
			AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is GetMembershipMatrixRequest) return false
		// Undecoded tags count toward equality, so messages with the same known fields can still
		// be unequal.
		if (unknownFields != other.unknownFields) return false
		if (app_code != other.app_code) return false
		if (user_id != other.user_id) return false
		if (include_unpublished != other.include_unpublished) return false
		return true
	}

	override fun hashCode(): Int {
		// A nonzero value in the base field is a cached result; 0 triggers a fresh computation,
		// which then stores its result.
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + app_code.hashCode()
			result = result * 37 + user_id.hashCode()
			// The flag is folded in last with the same multiply-by-37 step as the strings.
			result = result * 37 + include_unpublished.hashCode()
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		result += """app_code=${sanitize(app_code)}"""
		result += """user_id=${sanitize(user_id)}"""
		// The Boolean is printed as it is; only the string fields go through sanitize.
		result += """include_unpublished=$include_unpublished"""
		return result.joinToString(prefix = "GetMembershipMatrixRequest{", separator = ", ", postfix = "}")
	}

	fun copy(
		appCode: String = this.app_code,
		userId: String = this.user_id,
		includeUnpublished: Boolean = this.include_unpublished,
		unknownFields: ByteString = this.unknownFields,
	): GetMembershipMatrixRequest = GetMembershipMatrixRequest(appCode, userId, includeUnpublished,
			unknownFields)

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<GetMembershipMatrixRequest> = object :
				ProtoAdapter<GetMembershipMatrixRequest>(
			FieldEncoding.LENGTH_DELIMITED, 
			GetMembershipMatrixRequest::class, 
			"type.googleapis.com/commerce.GetMembershipMatrixRequest", 
			Syntax.PROTO_3, 
			null, 
			"commerce_membership_messages.proto"
		) {
			// The sum must match encode byte for byte. With include_unpublished true, tag 3 adds
			// two bytes, a key byte and one value byte; with false it adds nothing, because the
			// field is skipped.
			override fun encodedSize(value: GetMembershipMatrixRequest): Int {
				var size = value.unknownFields.size
				if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
				if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
				if (value.include_unpublished != false) size +=
						ProtoAdapter.BOOL.encodedSizeWithTag(3, value.include_unpublished)
				return size
			}

			override fun encode(writer: ProtoWriter, value: GetMembershipMatrixRequest) {
				if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
				if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
				if (value.include_unpublished != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
						value.include_unpublished)
				// Unknown fields follow the known tags, which are written in ascending order.
				writer.writeBytes(value.unknownFields)
			}

			// The reverse writer prepends each write, so writing unknown fields first and tag 1
			// last yields tags 1, 2, 3 and then the unknown bytes, as in the forward encode.
			override fun encode(writer: ReverseProtoWriter, value: GetMembershipMatrixRequest) {
				writer.writeBytes(value.unknownFields)
				if (value.include_unpublished != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
						value.include_unpublished)
				if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
				if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
			}

			override fun decode(reader: ProtoReader): GetMembershipMatrixRequest {
				var app_code: String = ""
				var user_id: String = ""
				var include_unpublished: Boolean = false
				val unknownFields = reader.forEachTag() { tag ->
					when (tag) {
						1 -> app_code = ProtoAdapter.STRING.decode(reader)
						2 -> user_id = ProtoAdapter.STRING.decode(reader)
						// A repeated tag 3 keeps its last decoded value; if tag 3 is absent, the
						// flag stays false.
						3 -> include_unpublished = ProtoAdapter.BOOL.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return GetMembershipMatrixRequest(
					app_code = app_code,
					user_id = user_id,
					include_unpublished = include_unpublished,
					unknownFields = unknownFields
				)
			}

			// The app code, user id and flag pass through untouched; only the unknown fields are
			// emptied.
			override fun redact(value: GetMembershipMatrixRequest): GetMembershipMatrixRequest = value.copy(
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
