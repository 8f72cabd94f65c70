/*
 * Immutable value for one selectable language: id, display title, language code, image resource
 * and checked flag. Selection changes go through copyWithChecked, which returns a new object
 * instead of mutating this one. Equality and hashing cover all five fields, so a toggled copy is
 * not equal to its original.
 */
package ui.ads.language;

public final class LanguageModel {
    public final int id;
    public final String title;
    public final String languageCode;
    public final int imageRes;
    public final boolean checked;

    public LanguageModel(String title, String languageCode, int id, int imageRes, boolean checked) {
        this.id = id;
        this.title = title;
        this.languageCode = languageCode;
        this.imageRes = imageRes;
        this.checked = checked;
    }

    /**
     * Keeps every field except checked. For example, English (id 1, checked false) copied with
     * true becomes LanguageModel(id=1, title=English, languageCode=en, imageRes=...,
     * checked=true).
     */
    public LanguageModel copyWithChecked(boolean checked) {
        LanguageModel languageModel = this;
        int id = languageModel.id;
        String languageCode = languageModel.languageCode;
        int imageRes = languageModel.imageRes;
        String title = languageModel.title;
        return new LanguageModel(title, languageCode, id, imageRes, checked);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanguageModel)) {
            return false;
        }
        LanguageModel languageModel = (LanguageModel) other;
        int id = languageModel.id;
        if (this.id != id) {
            return false;
        }
        String title = languageModel.title;
        // Objects.equals lets either title or languageCode be null on both sides.
        if (!java.util.Objects.equals(this.title, title)) {
            return false;
        }
        String languageCode = languageModel.languageCode;
        if (!java.util.Objects.equals(this.languageCode, languageCode)) {
            return false;
        }
        int imageRes = languageModel.imageRes;
        if (this.imageRes != imageRes) {
            return false;
        }
        return this.checked == languageModel.checked;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null title, while a null languageCode contributes 0. The checked flag
        // adds 1231 or 1237, the same values Boolean.hashCode uses.
        int result = (this.id * 31 + this.title.hashCode()) * 31;
        String code = this.languageCode;
        return ((result + (code == null ? 0 : code.hashCode())) * 31 + this.imageRes) * 31 + (this.checked ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        int id = this.id;
        return "LanguageModel(id=" + id + ", title=" + this.title + ", languageCode=" + this.languageCode + ", imageRes=" + this.imageRes + ", checked=" + this.checked + ")";
    }
}
