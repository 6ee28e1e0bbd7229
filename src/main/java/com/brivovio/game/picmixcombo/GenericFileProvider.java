/*
 * Reuses the support library FileProvider unchanged under this app's own class name.
 */
package com.brivovio.game.picmixcombo;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
