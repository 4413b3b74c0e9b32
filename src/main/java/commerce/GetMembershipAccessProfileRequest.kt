/*
 * Holds an app code and a user id as a proto3 message and converts it to and from protobuf bytes
 * through the ADAPTER in its companion object. Both strings are left off the wire when empty, so
 * encodedSize, both encode methods and decode share the same empty check and the same default.
 * Tags the decoder does not recognise are kept in unknownFields. They take part in equality and
 * hashing and are written back after the known fields, and only redact drops them.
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

class GetMembershipAccessProfileRequest(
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
	unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetMembershipAccessProfileRequest, Nothing>(ADAPTER, unknownFields) {
	@Deprecated(
		message = "Shouldn't be used in Kotlin",
		level = DeprecationLevel.HIDDEN,
	)
	/**
	 * Hidden from Kotlin callers, and any call throws, so new values must come from the
	 * constructor or from copy.
	 */
	override fun newBuilder(): Nothing = throw
			AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is GetMembershipAccessProfileRequest) return false
		// unknownFields is compared too, so two requests with the same app_code and user_id still
		// differ if one carries extra undecoded tags.
		if (unknownFields != other.unknownFields) return false
		if (app_code != other.app_code) return false
		if (user_id != other.user_id) return false
		return true
	}

	override fun hashCode(): Int {
		// The hash is cached in the Message base field, where 0 means not yet computed; a hash
		// that itself works out to 0 is recomputed on every call.
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + app_code.hashCode()
			result = result * 37 + user_id.hashCode()
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		result += """app_code=${sanitize(app_code)}"""
		result += """user_id=${sanitize(user_id)}"""
		return result.joinToString(prefix = "GetMembershipAccessProfileRequest{", separator = ", ", postfix =
				"}")
	}

	fun copy(
		appCode: String = this.app_code,
		userId: String = this.user_id,
		unknownFields: ByteString = this.unknownFields,
	): GetMembershipAccessProfileRequest = GetMembershipAccessProfileRequest(appCode, userId, unknownFields)

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<GetMembershipAccessProfileRequest> = object :
				ProtoAdapter<GetMembershipAccessProfileRequest>(
			FieldEncoding.LENGTH_DELIMITED, 
			GetMembershipAccessProfileRequest::class, 
			"type.googleapis.com/commerce.GetMembershipAccessProfileRequest", 
			Syntax.PROTO_3, 
			null, 
			"commerce_membership_messages.proto"
		) {
			// This must count exactly the bytes that encode writes. For app_code "abc" it adds one
			// key byte, one length byte and three text bytes, which gives 5.
			override fun encodedSize(value: GetMembershipAccessProfileRequest): Int {
				var size = value.unknownFields.size
				if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
				if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
				return size
			}

			override fun encode(writer: ProtoWriter, value: GetMembershipAccessProfileRequest) {
				if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
				if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
				writer.writeBytes(value.unknownFields)
			}

			// ReverseProtoWriter fills its output from the end backwards, so the writes run in the
			// opposite order from the forward encode to produce the same byte layout.
			override fun encode(writer: ReverseProtoWriter, value: GetMembershipAccessProfileRequest) {
				writer.writeBytes(value.unknownFields)
				if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
				if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
			}

			override fun decode(reader: ProtoReader): GetMembershipAccessProfileRequest {
				var app_code: String = ""
				var user_id: String = ""
				val unknownFields = reader.forEachTag() { tag ->
					when (tag) {
						// If a tag appears twice, the later value overwrites the earlier one; a
						// tag that never appears leaves the empty default.
						1 -> app_code = ProtoAdapter.STRING.decode(reader)
						2 -> user_id = ProtoAdapter.STRING.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return GetMembershipAccessProfileRequest(
					app_code = app_code,
					user_id = user_id,
					unknownFields = unknownFields
				)
			}

			// Only the unknown fields are cleared; app_code and user_id are kept unchanged.
			override fun redact(value: GetMembershipAccessProfileRequest): GetMembershipAccessProfileRequest =
					value.copy(
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
