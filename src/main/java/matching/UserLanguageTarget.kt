/*
 * Checks a condition on the user's language: evaluation passes the context a match flag plus the
 * rule, with AND supplied as the default combinator.
 */
package matching

import evaluation.EvalContext
import evaluation.UserLanguageContext
import messaging.ComparisonOperator
import messaging.Condition
import messaging.ConditionResult
import messaging.ConditionType
import messaging.LogicalOperator

class UserLanguageTarget(
    override val value: String,
    override val comparison: ComparisonOperator,
    override val rule: LogicalOperator,
    private val priority: Int
) : Condition<String> {
    val combinator: LogicalOperator
        get() = LogicalOperator.AND

    override val type: ConditionType
        get() = ConditionType.USER_LANGUAGE

    override suspend fun evaluate(context: EvalContext): ConditionResult {
        // The flag is true only for a UserLanguageContext whose language equals value exactly, so
        // value "en" against language "en-US" gives false.
        return context.combine(
            context is UserLanguageContext && context.language == value,
            rule.withDefault(combinator)
        )
    }

    /**
     * This condition carries no extra key-value data.
     */
    override fun getExtras(): Map<String, String> = emptyMap()
}
