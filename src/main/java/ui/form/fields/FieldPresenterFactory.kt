/*
 * Maps a parsed form field model to the presenter for its field type, giving each presenter the
 * page presenter that owns it. Each branch casts the model to the model class expected for that
 * type, so a model whose type and class disagree fails with ClassCastException. Several types
 * share one presenter: NPS and RATING, TEXT and TEXT_AREA, and both paragraph variants. Any
 * unrecognized type throws JSONException, which callers must handle as declared.
 */
package ui.form.fields

import com.usabilla.sdk.ubform.sdk.field.view.common.c_2
import field.FieldModel
import fieldmodels.CheckboxModel
import fieldmodels.ChoiceModel
import fieldmodels.EmailModel
import fieldmodels.HeaderModel
import fieldmodels.MoodModel
import fieldmodels.ParagraphModel
import fieldmodels.RadioModel
import fieldmodels.RatingModel
import fieldmodels.ScreenshotModel
import fieldmodels.StarModel
import fieldmodels.TextModel
import fieldpresenters.CheckboxPresenter
import fieldpresenters.ChoicePresenter
import fieldpresenters.EmailPresenter
import fieldpresenters.HeaderPresenter
import fieldpresenters.MoodPresenter
import fieldpresenters.ParagraphPresenter
import fieldpresenters.RadioPresenter
import fieldpresenters.RatingPresenter
import fieldpresenters.ScreenshotPresenter
import fieldpresenters.StarPresenter
import fieldpresenters.TextPresenter
import org.json.JSONException
import page.PagePresenter

@Throws(JSONException::class)
fun createPresenter(
    fieldModel: FieldModel<*>,
    pagePresenter: PagePresenter
): FieldPresenter<*, *> {
    // The type is bound to a local value so that the else branch can put it in the exception
    // message.
    return when (val fieldType = fieldModel.fieldType) {
        c_2.HEADER -> HeaderPresenter(
            fieldModel as HeaderModel,
            pagePresenter
        )
        c_2.SCREENSHOT -> ScreenshotPresenter(
            fieldModel as ScreenshotModel,
            pagePresenter
        )
        c_2.MOOD -> MoodPresenter(
            fieldModel as MoodModel,
            pagePresenter
        )
        // NPS fields are built with RatingPresenter and must therefore carry a RatingModel.
        c_2.NPS, c_2.RATING ->
            RatingPresenter(
                fieldModel as RatingModel,
                pagePresenter
            )
        c_2.STAR -> StarPresenter(
            fieldModel as StarModel,
            pagePresenter
        )
        c_2.TEXT, c_2.TEXT_AREA ->
            TextPresenter(
                fieldModel as TextModel,
                pagePresenter
            )
        // Both paragraph variants share ParagraphPresenter and ParagraphModel, so any title
        // handling lives there rather than here.
        c_2.PARAGRAPH, c_2.PARAGRAPH_WITH_TITLE -> ParagraphPresenter(
            fieldModel as ParagraphModel,
            pagePresenter
        )
        c_2.CHECKBOX -> CheckboxPresenter(
            fieldModel as CheckboxModel,
            pagePresenter
        )
        c_2.CHOICE -> ChoicePresenter(
            fieldModel as ChoiceModel,
            pagePresenter
        )
        c_2.RADIO -> RadioPresenter(
            fieldModel as RadioModel,
            pagePresenter
        )
        c_2.EMAIL -> EmailPresenter(
            fieldModel as EmailModel,
            pagePresenter
        )
        else -> throw JSONException("Unknown field type: ${fieldType.h()}")
    }
}
