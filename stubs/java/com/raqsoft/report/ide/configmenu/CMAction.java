// Stand-in of the host's report designer: a menu action that a plug-in adds to the designer.
package com.raqsoft.report.ide.configmenu;

public abstract class CMAction extends javax.swing.AbstractAction {
}
