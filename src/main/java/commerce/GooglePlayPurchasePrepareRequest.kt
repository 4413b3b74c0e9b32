/*
 * Wraps an app code, an internal product version and a billing mode in a proto3 message whose
 * ADAPTER writes and reads the protobuf byte form. encodedSize and both encoders skip every empty
 * string in the same way, so the size they report matches what they write. Decoding starts from
 * empty strings and fills in each tag it finds. Anything unrecognised is kept as unknownFields,
 * which equals, hashCode and the encoders all include. redact returns a copy with those bytes
 * removed.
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
 * Request with an app code, an internal product version and a billing mode. Each is omitted from
 * the wire when empty, so an empty value and a missing one decode alike.
 */
class GooglePlayPurchasePrepareRequest(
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
		jsonName = "internalProductVersion",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 1,
	)
	@JvmField
	val internal_product_version: String = "",
	@WireField(
		tag = 3,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		jsonName = "billingMode",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 2,
	)
	@JvmField
	val billing_mode: String = "",
	unknownFields: ByteString = ByteString.EMPTY,
) : Message<GooglePlayPurchasePrepareRequest, Nothing>(ADAPTER, unknownFields) {
	@Deprecated(
		message = "Shouldn't be used in Kotlin",
		level = DeprecationLevel.HIDDEN,
	)
	/**
	 * This is never usable from Kotlin, since it always throws; use the constructor or copy to
	 * make new values.
	 */
	override fun newBuilder(): Nothing = throw
			AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is GooglePlayPurchasePrepareRequest) return false
		// Extra tags carried from decoding make two otherwise equal requests compare unequal.
		if (unknownFields != other.unknownFields) return false
		if (app_code != other.app_code) return false
		if (internal_product_version != other.internal_product_version) return false
		if (billing_mode != other.billing_mode) return false
		return true
	}

	override fun hashCode(): Int {
		// The result is cached in the inherited hash field. 0 stands for not yet computed, so a
		// true hash of 0 is worked out again on each call.
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + app_code.hashCode()
			result = result * 37 + internal_product_version.hashCode()
			result = result * 37 + billing_mode.hashCode()
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		result += """app_code=${sanitize(app_code)}"""
		// Each string value passes through sanitize before it is joined into the text.
		result += """internal_product_version=${sanitize(internal_product_version)}"""
		result += """billing_mode=${sanitize(billing_mode)}"""
		return result.joinToString(prefix = "GooglePlayPurchasePrepareRequest{", separator = ", ", postfix =
				"}")
	}

	fun copy(
		appCode: String = this.app_code,
		internalProductVersion: String = this.internal_product_version,
		billingMode: String = this.billing_mode,
		unknownFields: ByteString = this.unknownFields,
	): GooglePlayPurchasePrepareRequest = GooglePlayPurchasePrepareRequest(appCode,
			internalProductVersion, billingMode, unknownFields)

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<GooglePlayPurchasePrepareRequest> = object :
				ProtoAdapter<GooglePlayPurchasePrepareRequest>(
			FieldEncoding.LENGTH_DELIMITED, 
			GooglePlayPurchasePrepareRequest::class, 
			"type.googleapis.com/commerce.GooglePlayPurchasePrepareRequest", 
			Syntax.PROTO_3, 
			null, 
			"google_play_purchase_messages.proto"
		) {
			// The size begins with the raw unknown bytes and adds each non-empty field with its
			// tag. For billing_mode "sub" that is one key byte, one length byte and three bytes of
			// text, so 5 more bytes.
			override fun encodedSize(value: GooglePlayPurchasePrepareRequest): Int {
				var size = value.unknownFields.size
				if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
				if (value.internal_product_version != "") size +=
						ProtoAdapter.STRING.encodedSizeWithTag(2, value.internal_product_version)
				if (value.billing_mode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.billing_mode)
				return size
			}

			override fun encode(writer: ProtoWriter, value: GooglePlayPurchasePrepareRequest) {
				if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
				if (value.internal_product_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
						value.internal_product_version)
				if (value.billing_mode != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.billing_mode)
				// The unknown bytes are written last, after tags 1, 2 and 3 in ascending order.
				writer.writeBytes(value.unknownFields)
			}

			// Because this writer builds its buffer back to front, the calls go unknown fields, 3,
			// 2, 1, which produces the same byte order as the forward encode.
			override fun encode(writer: ReverseProtoWriter, value: GooglePlayPurchasePrepareRequest) {
				writer.writeBytes(value.unknownFields)
				if (value.billing_mode != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.billing_mode)
				if (value.internal_product_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
						value.internal_product_version)
				if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
			}

			override fun decode(reader: ProtoReader): GooglePlayPurchasePrepareRequest {
				var app_code: String = ""
				var internal_product_version: String = ""
				var billing_mode: String = ""
				// Tags other than 1, 2 and 3 are read as unknown and returned here, so they survive
				// into the new message.
				val unknownFields = reader.forEachTag() { tag ->
					when (tag) {
						// When a tag repeats, each decode overwrites the variable, so the last
						// value read is the one kept.
						1 -> app_code = ProtoAdapter.STRING.decode(reader)
						2 -> internal_product_version = ProtoAdapter.STRING.decode(reader)
						3 -> billing_mode = ProtoAdapter.STRING.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				// Any field whose tag never appeared keeps its empty default here.
				return GooglePlayPurchasePrepareRequest(
					app_code = app_code,
					internal_product_version = internal_product_version,
					billing_mode = billing_mode,
					unknownFields = unknownFields
				)
			}

			// The three strings are left as they are; only the unknown fields are replaced with an
			// empty ByteString.
			override fun redact(value: GooglePlayPurchasePrepareRequest): GooglePlayPurchasePrepareRequest =
					value.copy(
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
