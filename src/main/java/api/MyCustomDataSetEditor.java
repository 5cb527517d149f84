/*
 * Modal dialog for editing a custom data set: a factory class name plus a table of argument
 * name/value pairs. A caller loads an existing config with setDataSetConfig and shows the dialog.
 * It then reads getOption to see whether the dialog was confirmed, and getDataSetConfig to build a
 * new CustomDataSetConfig from the text field and the table. The OK button, the Cancel button and
 * closing the window each save the window size, record the choice in m_option and dispose the
 * dialog.
 */
package api;

import com.raqsoft.report.base.tool.GM;
import com.raqsoft.report.base.tool.GV;
import com.raqsoft.report.base.tool.Lang;
import com.raqsoft.report.ide.custom.ICustomDataSetEditor;
import com.raqsoft.report.usermodel.CustomDataSetConfig;
import com.raqsoft.report.usermodel.DataSetConfig;
import com.scudata.ide.common.swing.JTableEx;
import com.scudata.ide.common.swing.VFlowLayout;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * 自定义数据集界面类，这个界面类需要实现接口ICustomDataSetEditor
 *
 */
public class MyCustomDataSetEditor extends JDialog implements ICustomDataSetEditor {
	private static final long serialVersionUID = 1L;
	/**
	 * Column positions in paramTable: 0 is the index column set in init, 1 holds argument names
	 * and 2 holds argument values.
	 */
	public final byte COL_INDEX = 0;
	public final byte COL_NAME = 1;
	public final byte COL_VALUE = 2;
	/**
	 * Double-clicking any cell opens a text-editing dialog on that cell through GM.
	 */
	JTableEx paramTable = new JTableEx(Lang
			.getText("dialogcustomdataset.colnames")) {
		private static final long serialVersionUID = 1L;

		@Override
		public void doubleClicked(int xpos, int ypos, int row, int col,
				MouseEvent me) {
			GM.dialogEditTableText(paramTable, row, col);
		}
	};
	private JPanel jPanel1 = new JPanel();
	private JButton jBCancel = new JButton("取消(C)");
	private JButton jBOK = new JButton("确定(O)");
	/**
	 * Set only when the dialog closes; its default 0 equals JOptionPane.OK_OPTION, so reading it
	 * before any close reports OK.
	 */
	private int m_option;

	JLayeredPane jPanelClasses = new JLayeredPane();
	GridBagLayout gridbag = new GridBagLayout();

	JLabel jLClassName = new JLabel();
	JTextField jTFClassName = new JTextField();

	JScrollPane scrollPane = new JScrollPane(paramTable);
	JButton jbAdd = new JButton("增加(A)");
	JButton jbDel = new JButton("删除(D)");
	JLabel jLabel1 = new JLabel();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();

	public MyCustomDataSetEditor() {
		this("自定义数据集编辑器");
	}

	/**
	 * Constructor, set Editor dialog attributes, databinding
	 * @param title Editor dialog title
	 */
	public MyCustomDataSetEditor(String title) {
		// Modal and owned by the application frame. resetLangText runs after jbInit so its
		// localized texts replace the fixed labels set by jbInit and the field initializers; any
		// exception during setup is shown, not thrown.
		super(GV.appFrame, title, true);
		try {
			init();
			jbInit();
			resetLangText();
			this.setSize(500, 400);
			GM.setDialogDefaultButton(this, jBOK, jBCancel);
		}
		catch (Exception e) {
			GM.showException(e);
		}
	}

	/**
	 * set definedataset's config
	 * @param dsc DataSetConfig
	 */
	public void setDataSetConfig(DataSetConfig dsc) {
		// A null config leaves the text field and the table untouched.
		if (dsc == null) {
			return;
		}
		CustomDataSetConfig cdsc = (CustomDataSetConfig) dsc;

		this.jTFClassName.setText(cdsc.getFactoryClass());
		String[] names = cdsc.getArgNames();
		if (names != null) {
			String[] values = cdsc.getArgValue();
			// Assumes the table has no rows yet, so row i receives name i and the value at the
			// same position.
			for (int i = 0; i < names.length; i++) {
				paramTable.addRow();
				paramTable.data.setValueAt(names[i], i, COL_NAME);
				paramTable.data.setValueAt(values[i], i, COL_VALUE);
			}
			return;
		}
	}

	/**
 * Get custom dataset configuration
 * @return DataSetConfig
 */
	public DataSetConfig getDataSetConfig() {
		// Always returns a new config. An empty table yields null name and value arrays rather
		// than empty ones; otherwise row i becomes argument i.
		CustomDataSetConfig cdsc = new CustomDataSetConfig();

		cdsc.setFactoryClass(this.jTFClassName.getText());
		int rows = paramTable.getRowCount();
		if (rows != 0) {
			String[] names = new String[rows];
			String[] values = new String[rows];
			paramTable.acceptText();
			for (int i = 0; i < rows; i++) {
				names[i] = (String) paramTable.data.getValueAt(i, COL_NAME);
				values[i] = (String) paramTable.data.getValueAt(i, COL_VALUE);
			}
			cdsc.setArgNames(names);
			cdsc.setArgValues(values);
			return cdsc;
		}
		else {
			cdsc.setArgNames(null);
			cdsc.setArgValues(null);
			return cdsc;
		}
	}

	public int getOption() {
		return m_option;
	}

	private void resetLangText() {
		jBCancel.setText(Lang.getText("button.cancel"));
		jBOK.setText(Lang.getText("button.ok"));
		jbAdd.setText(Lang.getText("button.add"));
		jbDel.setText(Lang.getText("button.delete"));
		jLClassName.setText(Lang.getText("dialogcustomdataset.dsclass"));
	}

	private void init() {
		// Marks column 0 as the table's index column.
		paramTable.setIndexCol(COL_INDEX);
	}

	private void jbInit() throws Exception {
		this.getContentPane().setLayout(new BorderLayout());
		jPanel1.setLayout(new VFlowLayout());
		jBOK.setMnemonic('O');
		jBOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jBOK_actionPerformed(e);
			}
		});
		jLabel1.setText(" ");
		jPanel2.setLayout(borderLayout1);
		jbAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jbAdd_actionPerformed(e);
			}
		});
		jbDel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jbDel_actionPerformed(e);
			}
		});
		jBCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jBCancel_actionPerformed(e);
			}
		});
		// Replaced by the localized text once resetLangText runs after this method.
		jLClassName.setText("数据集类名:");
		// The east column stacks OK, Cancel, a blank spacer label, Add and Delete; the center
		// holds the class-name row above the scrolling table.
		jPanel1.add(jBOK);
		jPanel1.add(jBCancel);
		jPanel1.add(jLabel1, null);
		jPanel1.add(jbAdd, null);
		jPanel1.add(jbDel, null);
		this.getContentPane().add(jPanel2, java.awt.BorderLayout.CENTER);
		jPanel2.add(jPanelClasses, java.awt.BorderLayout.NORTH);
		jBCancel.setMnemonic('C');
		jPanelClasses.setLayout(gridbag);
		jPanelClasses.add(jLClassName, GM.getGBC(0, 0));
		jPanelClasses.add(jTFClassName,
						  GM.getGBC(0, 1, true));
		jPanel2.add(scrollPane, java.awt.BorderLayout.CENTER);
		this.getContentPane().add(jPanel1, java.awt.BorderLayout.EAST);
		// Closing the window goes through closeDialog, so it counts as a cancel.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				closeDialog(evt);
			}
		});

	}

	//overload user close behavior
	private void closeDialog(WindowEvent evt) {
		GM.setWindowDimension(this);
		this.m_option = JOptionPane.CANCEL_OPTION;
		dispose();
	}

	void jbShiftUp_actionPerformed(ActionEvent e) {
		paramTable.shiftRowUp(-1);
	}

	void jbShiftDown_actionPerformed(ActionEvent e) {
		paramTable.shiftRowDown(-1);
	}

	void jbAdd_actionPerformed(ActionEvent e) {
		int r = paramTable.addRow();
		// The new row gets a name that is unique within the name column, built from the prefix
		// arg; its value cell stays empty.
		String name = GM.getTableUniqueName(paramTable, COL_NAME, "arg");
		paramTable.data.setValueAt(name, r, COL_NAME);
	}

	void jbDel_actionPerformed(ActionEvent e) {
		paramTable.deleteSelectedRows();
	}

	void jBOK_actionPerformed(ActionEvent e) {
		GM.setWindowDimension(this);
		// The only place OK is recorded; the caller reads it through getOption after the modal
		// dialog returns.
		this.m_option = JOptionPane.OK_OPTION;
		this.dispose();
	}

	void jBCancel_actionPerformed(ActionEvent e) {
		GM.setWindowDimension(this);
		this.m_option = JOptionPane.CANCEL_OPTION;
		this.dispose();
	}



}
