package com.torvavo.answer;

/**
 * Plain states, plus transition states named in FROM_TO_TARGET form.
 */
public enum IncallStatus {
    NONE, INCALLING, ANSWER, REFUSE, TO_INCALLING, INCALLING_TO_ANSWER, INCALLING_TO_REFUSE, ANSWERING_TO_REFUSE
}
