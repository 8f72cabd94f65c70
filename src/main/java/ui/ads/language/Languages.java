package ui.ads.language;

import java.util.List;

import melon.playground.mod.addons.R;

public abstract class Languages {
    /**
     * Fifteen languages, all starting unchecked. List order differs from id order: Chinese (2) and
     * Hindi (3) come before English (1). Arrays.asList gives a fixed-size list, so set works but
     * add or remove throws UnsupportedOperationException. Code "in" is used for Indonesian, so
     * lookups must compare against that exact string.
     */
    public static final List<LanguageModel> languages = java.util.Arrays.asList(new LanguageModel[]{(new LanguageModel("Chinese", "zh", 2, R.drawable.china, false)), (new LanguageModel("Hindi", "hi", 3, R.drawable.hindi, false)), (new LanguageModel("English", "en", 1, R.drawable.english, false)), (new LanguageModel("Spanish", "es", 4, R.drawable.spainish, false)), (new LanguageModel("Arabic", "ar", 5, R.drawable.arabia, false)), (new LanguageModel("French", "fr", 6, R.drawable.french, false)), (new LanguageModel("Bengali", "bn", 7, R.drawable.bangladesh, false)), (new LanguageModel("Portuguese", "pt", 8, R.drawable.portugueue, false)), (new LanguageModel("Swahili", "sw", 9, R.drawable.kenya, false)), (new LanguageModel("Indonesian", "in", 10, R.drawable.indonesian, false)), (new LanguageModel("Japanese", "ja", 11, R.drawable.japan, false)), (new LanguageModel("German", "de", 12, R.drawable.germany, false)), (new LanguageModel("Punjabi", "pa", 13, R.drawable.pakistan, false)), (new LanguageModel("Farsi", "fa", 14, R.drawable.iran, false)), (new LanguageModel("Italian", "it", 15, R.drawable.italy, false))});
}
