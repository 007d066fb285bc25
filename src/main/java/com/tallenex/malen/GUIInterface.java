package com.tallenex.malen;

/**
 * Damit Generell jedes Fenster sich gleich verhält
 * wird hier ererbt ererbt.
 * 
 * @version $Id$
 */

public interface GUIInterface {

	/**
	 * Alle Fenster müssen auch Sichtbar machen können.
	 * 
	 * @param $pInfo
	 *            boolean - Fenster sichtbar
	 */
	public void setVisible(boolean $pInfo);

}
