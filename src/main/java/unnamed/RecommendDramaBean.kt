/*
 * Holds a recommendation date and drama id with snake-case JVM getter names, and compares by value
 * over both fields.
 */
package unnamed

class RecommendDramaBean(@get:JvmName("getRecommend_drama_date") val recommendDate: String, @get:JvmName("getDrama_id") val dramaId: String) {
    override fun equals(other: Any?): Boolean {
        if ( this === other) {
            return true
        }
        if (other !is RecommendDramaBean) {
            return false
        }
        val other: RecommendDramaBean = other as RecommendDramaBean


        if (this.recommendDate != (other.recommendDate)) {
            return false
        }
        if (dramaId != (other.dramaId)) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        // Combines the two hashes as date * 31 + id, so objects that are equal always share a
        // hash.
        return this.recommendDate.hashCode() * 31 + this.dramaId.hashCode()
    }
    override fun toString(): String {
        // Prints the label "NewRecommendDramaBean" with snake-case field names, matching the
        // getter names.
        val sb = StringBuilder("NewRecommendDramaBean(recommend_drama_date=")
        sb.append(this.recommendDate)
        sb.append(", drama_id=")
        return sb.append(this.dramaId).append(')').toString()
    }
}
