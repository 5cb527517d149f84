// Stand-in of the host's report designer: helpers of the designer's dialogs.
package com.raqsoft.report.base.tool;

import com.scudata.ide.common.swing.JTableEx;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.HashSet;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileNameExtensionFilter;

public class GM {
	private static HashMap<String, Dimension> dims = new HashMap<String, Dimension>();

	public static GridBagConstraints getGBC(int row, int col) {
		return getGBC(row, col, false);
	}

	public static GridBagConstraints getGBC(int row, int col, boolean hFill) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridy = row;
		gbc.gridx = col;
		gbc.insets = new Insets(3, 3, 3, 3);
		if (hFill) {
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 1;
		}
		return gbc;
	}

	// 宿主的图片不在：给空白图标，不用path
	public static ImageIcon getImageIcon(String path) {
		return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
	}

	public static boolean isValidString(Object o) {
		return o instanceof String && !((String) o).isBlank();
	}

	public static File dialogSelectFile(String exts) {
		JFileChooser fc = new JFileChooser();
		fc.setFileFilter(new FileNameExtensionFilter(exts, exts.split(",")));
		return fc.showOpenDialog(GV.appFrame) == JFileChooser.APPROVE_OPTION ? fc.getSelectedFile() : null;
	}

	public static void dialogEditTableText(JTableEx table, int row, int col) {
		if (row < 0 || col < 0)
			return;
		table.acceptText();
		Object v = table.getValueAt(row, col);
		String s = JOptionPane.showInputDialog(table, table.getColumnName(col), v == null ? "" : v);
		if (s != null)
			table.setValueAt(s, row, col);
	}

	public static void setDialogDefaultButton(JDialog d, JButton ok, final JButton cancel) {
		d.getRootPane().setDefaultButton(ok);
		d.getRootPane().registerKeyboardAction(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancel.doClick();
			}
		}, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	// 输出到stderr：对话框会阻塞
	public static void showException(Object o) {
		if (o instanceof Throwable)
			((Throwable) o).printStackTrace();
		else
			System.err.println(o);
	}

	public static void setWindowDimension(Window w) {
		dims.put(w.getClass().getName(), w.getSize());
	}

	public static String getTableUniqueName(JTableEx table, int col, String prefix) {
		HashSet<Object> used = new HashSet<Object>();
		for (int r = 0; r < table.data.getRowCount(); r++)
			used.add(table.data.getValueAt(r, col));
		int i = 1;
		while (used.contains(prefix + i))
			i++;
		return prefix + i;
	}
}
