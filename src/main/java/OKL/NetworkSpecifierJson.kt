/*
 * Holds a class name with an optional subscription id and band, and converts them to JSON with
 * kotlinx.serialization. The public constructor builds the object directly. The internal one takes
 * a bit mask of which elements were decoded and rejects incomplete input. equals and hashCode
 * compare all three fields, so specifiers with the same values behave as equal keys.
 */
package OKL

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.json.Json

@Suppress("REDUNDANT_VISIBILITY_MODIFIER")
@Serializable
class NetworkSpecifierJson : JsonConvertible {
   @SerialName("class")
   private val className: String
   private val subscriptionId: Int?
   private val band: Int?
   constructor(className: String, subscriptionId: Int?, band: Int?) {
      this.className = className
      this.subscriptionId = subscriptionId
      this.band = band
   }
   /**
    * The decoding form: [seen] has bit n set for each element n that arrived; all three must.
    */
   internal constructor(seen: Int, className: String?, subscriptionId: Int?, band: Int?) {
      // All of bits 0, 1 and 2 must be set: a mask of 5 gives 5 and 7 = 5, which is not 7, so
      // decoding fails even though the missing field is nullable.
      if (seen and 7 != 7 || className == null) {
         throw SerializationException("Fields missing in NetworkSpecifierToJson: seen mask $seen")
      }
      this.className = className
      this.subscriptionId = subscriptionId
      this.band = band
   }
   override fun toJson(): String {
      // A new Json instance is built on every call, with encodeDefaults turned on by
      // EncodeDefaultsConfigurer.
      return Json(builderAction = EncodeDefaultsConfigurer).encodeToString(NetworkSpecifierToJsonSerializer, this)
   }
   override fun toString(): String {
      return "NetworkSpecifierToJson(className=" + this.className + ", subscriptionId=" + this.subscriptionId + ", band=" + this.band + ")"
   }
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NetworkSpecifierJson) return false
      if (this.className != other.className) return false
      if (this.subscriptionId != other.subscriptionId) return false
      if (this.band != other.band) return false
      return true
   }
   override fun hashCode(): Int {
      // Null ids and bands hash as 0, which agrees with equals treating two nulls as equal.
      var result = className.hashCode()
      result = result * 31 + (subscriptionId?.hashCode() ?: 0)
      result = result * 31 + (band?.hashCode() ?: 0)
      return result
   }
   companion object {
      /**
       * Writes the three elements in descriptor order, for NetworkSpecifierToJsonSerializer.
       */
      @JvmStatic
      fun write(self: NetworkSpecifierJson, output: CompositeEncoder, serialDesc: SerialDescriptor) {
         output.encodeStringElement(serialDesc, 0, self.className)
         output.encodeNullableSerializableElement(serialDesc, 1, Int.serializer(), self.subscriptionId)
         output.encodeNullableSerializableElement(serialDesc, 2, Int.serializer(), self.band)
      }
   }
}
