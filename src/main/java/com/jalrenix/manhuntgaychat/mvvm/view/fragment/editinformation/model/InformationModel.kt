/*
 * Holds one editable row's title, description and edit-icon flag, and compares by value, so two
 * instances with equal fields are equal and hash alike.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editinformation.model

class InformationModel(
    val title: String, var description: String, val isShowEditImage: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InformationModel) return false
        if (title != other.title) return false
        // description is a var, so changing it alters both equals and hashCode for the same
        // instance.
        if (description != other.description) return false
        if (isShowEditImage != other.isShowEditImage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        // The flag adds 1 when true and 0 when false after the previous total is multiplied by 31.
        result = 31 * result + if (isShowEditImage) 1 else 0
        return result
    }

    override fun toString(): String {
        return "InformationModel(title=$title, description=$description, isShowEditImage=$isShowEditImage)"
    }
}
