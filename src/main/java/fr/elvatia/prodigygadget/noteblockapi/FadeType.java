/*
 * Lists the fade kinds; FADE_LINEAR is the single defined value.
 */
package fr.elvatia.prodigygadget.noteblockapi;

public enum FadeType {
	FADE_LINEAR
	
}
