/*
 * Turns JSON condition descriptions into typed targeting conditions. parseConditions walks an
 * array and hands each object to parseCondition with its array index as the priority, keeping the
 * non-null results in array order. parseCondition reads the shared type, value, comparison and
 * rule fields once. It then picks a target class by type and converts the value text to the form
 * that target needs (boolean, int, long or plain text), reading extra keys for custom variable,
 * time and time spent conditions.
 */
package campaign.rules

import eventdata.CustomVariableData
import java.util.TimeZone
import matching.AppVersionTarget
import matching.CustomVariableTarget
import matching.DateTarget
import matching.FirstLaunchTarget
import matching.OccurrenceTarget
import matching.SystemEventTarget
import matching.TargetingTarget
import matching.TimeTarget
import matching.TimeSpentTarget
import matching.UserLanguageTarget
import messaging.AppEventType
import messaging.Condition
import messaging.ComparisonOperator
import messaging.ConditionType
import messaging.LogicalOperator
import messaging.TimeInterval
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ConditionParser {
    /**
     * The branches yield different target classes, so the result is cast to Condition<Any>?
     * without a runtime check on the type argument; the suppression covers that cast.
     */
    @Suppress("UNCHECKED_CAST")
    fun parseCondition(jsonObject: JSONObject, priority: Int): Condition<Any>? {
        // optString gives an empty string for a missing key, so absent fields reach the fromValue
        // lookups as "". A missing type gives NONE, which has no condition: null.
        val type = ConditionType.fromValue(jsonObject.optString("type"))
        val value = jsonObject.optString("value")
        val comparison = ComparisonOperator.fromValue(jsonObject.optString("comparison"))
        val rule = LogicalOperator.fromValue(jsonObject.optString("rule"))

        return when (type) {
            ConditionType.SYSTEM_EVENT -> {
                val event = AppEventType.fromValue(value)
                SystemEventTarget(event, comparison, rule, priority)
            }

            ConditionType.APP_VERSION -> AppVersionTarget(value, comparison, rule, priority)

            ConditionType.CUSTOM_VARIABLE -> {
                val key = jsonObject.optString("key")
                val data = CustomVariableData(key, value)
                CustomVariableTarget(data, comparison, rule, priority)
            }

            ConditionType.DATE -> DateTarget(value, comparison, rule, priority)

            ConditionType.FIRST_LAUNCH -> {
                // toBoolean is true only for "true" in any letter case; any other text, including
                // an empty value, gives false.
                val toRegister = value.toBoolean()
                FirstLaunchTarget(toRegister, comparison, rule, priority)
            }

            ConditionType.OCCURRENCE -> {
                // toInt throws NumberFormatException for a missing or non-numeric value such as ""
                // or "3.5"; that is not a JSONException, so it also escapes parseConditions.
                val occurrenceCount = value.toInt()
                OccurrenceTarget(occurrenceCount, comparison, rule, priority)
            }

            ConditionType.TARGETING -> {
                // Parsed and failing the same way as the occurrence count.
                val appRating = value.toInt()
                TargetingTarget(appRating, comparison, rule, priority)
            }

            ConditionType.TIME -> {
                val timeZone = jsonObject.optString("timeZone")
                // getTimeZone falls back to GMT for an unknown or missing ID, so a bad timeZone
                // field compares times in GMT instead of failing.
                val timeZoneObject = TimeZone.getTimeZone(timeZone)
                TimeTarget(value, comparison, rule, priority, timeZoneObject)
            }

            ConditionType.TIME_SPENT -> {
                val timeInterval = jsonObject.optString("unit")
                // The value must be whole-number text; toLong throws NumberFormatException
                // otherwise, just like toInt above.
                val milliseconds = value.toLong()
                val interval = TimeInterval.fromValue(timeInterval)
                TimeSpentTarget(milliseconds, comparison, rule, priority, interval)
            }

            ConditionType.USER_LANGUAGE -> UserLanguageTarget(value, comparison, rule, priority)

            else -> null
        } as Condition<Any>?
    }

    /**
     * getJSONObject throws JSONException when an element is not an object; one bad element fails
     * the whole list. An element without a type is left out.
     */
    @Throws(JSONException::class)
    fun parseConditions(jsonArray: JSONArray): List<Condition<Any>> {
        val conditionElements = mutableListOf<Condition<Any>>()
        val length = jsonArray.length()
        for (i in 0 until length) {
            val jsonObject = jsonArray.getJSONObject(i)
            // Skipped elements still use up their index, so priorities can have gaps: for [a,
            // element without type, b], a gets 0 and b gets 2.
            val parseCondition = parseCondition(jsonObject, i) ?: continue
            conditionElements.add(parseCondition)
        }
        return conditionElements
    }
}
