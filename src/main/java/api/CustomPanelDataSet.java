/*
 * Provides a custom data set panel for the report designer: a tree of data sets and their columns,
 * a filter field on top and a test button on the right. refresh rebuilds the tree from a map of
 * data set names to column names. Clicking a node makes it the filter target, and each key typed
 * in the field applies the text as that node's filter. Dragging a node copies a string built by
 * getTransferable, and a right-click popup offers deletes for preset cells and cell styles plus a
 * refresh through the designer's global state.
 */
package api;

import com.raqsoft.report.base.tool.GM;
import com.raqsoft.report.base.tool.GV;
import com.raqsoft.report.base.tool.Lang;
import com.raqsoft.report.ide.GVIde;
import com.raqsoft.report.ide.base.CellStylePack;
import com.raqsoft.report.ide.base.NormalCellPack;
import com.raqsoft.report.ide.base.ReportTreeNode;
import com.raqsoft.report.ide.custom.IPanelDataSet;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class CustomPanelDataSet extends JPanel implements IPanelDataSet {

	public static String OP_STYLE_CSS = Lang
			.getText("toolbarproperty.cellstyle");

	public static String OP_STYLE_CELL = Lang
			.getText("jpanelsemantics.presetcell");

	/**
	 * getTransferable compares the string from getOperation with these two prefixes; the shown
	 * getOperation returns "select(", so neither matches here.
	 */
	private String LOP_COUNT = "count(";

	private String LOP_GROUP = "group(";

	/**
	 * Evaluated once when the class loads, so the OP_ labels below follow the default locale at
	 * that moment: Chinese labels for China, Chinese or simplified Chinese, English otherwise.
	 */
	public static final boolean ISCHINESE = (Locale.getDefault()
			.equals(Locale.CHINA)
			|| Locale.getDefault().equals(Locale.CHINESE) || Locale
			.getDefault().equals(Locale.SIMPLIFIED_CHINESE));

	public static final String OPC_GROUP = "分组";

	public static final String OPC_SELECT = "列表";

	public static final String OPC_VALUE = "取值";

	public static final String OPE_GROUP = "group";

	public static final String OPE_SELECT = "select";

	public static final String OPE_VALUE = "value";

	public static final String OP_GROUP = ISCHINESE ? OPC_GROUP : OPE_GROUP;

	public static final String OP_SELECT = ISCHINESE ? OPC_SELECT : OPE_SELECT;

	public static final String OP_VALUE = ISCHINESE ? OPC_VALUE : OPE_VALUE;

	JRadioButton rbSelect = new JRadioButton(OP_SELECT);

	JRadioButton rbGroup = new JRadioButton(OP_GROUP);

	JRadioButton rbValue = new JRadioButton(OP_VALUE);

	JButton clickButton = new JButton("请点击");

	JTree m_Tree = new JTree();

	JPanel jPanelFilter = new JPanel(new GridBagLayout());

	JLabel jLBFilter = new JLabel("查找子节点");

	JTextField jTFFilter = new JTextField();

	/**
	 * Node last clicked in the tree, which the filter field acts on; it is null until the first
	 * click, and key presses in the field are ignored until then.
	 */
	private ReportTreeNode selectedNode = null;

	/**
	 * Set to true once a drag has started from the tree.
	 */
	private boolean isDraging = false;

	public CustomPanelDataSet() {
		
		setLayout(new BorderLayout());
		
		clickButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.err.println("click my custom dataset panel!");
			}
		});
		add(clickButton, BorderLayout.EAST);
		
		// 将JLabel及JTextField加入过滤面板

		jPanelFilter.add(jLBFilter, GM.getGBC(1, 1));
		jPanelFilter.add(jTFFilter, GM.getGBC(1, 2, true));

		jTFFilter.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				// Runs on every key release, so the filter follows each character typed;
				// nodeStructureChanged makes the tree re-read the node's children after the filter
				// changes them.
				if (selectedNode == null) {
					return;
				}
				selectedNode.setFilter(jTFFilter.getText());
				// 通知树模型选中节点的结构已变化
				((DefaultTreeModel) m_Tree.getModel())
						.nodeStructureChanged(selectedNode);
				// 若节点拥有子节点则将其展开
				if (selectedNode.getChildCount() > 0) {
					// Expands the tree's current selection path, which is not necessarily the path
					// of selectedNode.
					m_Tree.expandPath(m_Tree.getSelectionPath());
				}
			}
		});
		add(jTFFilter, BorderLayout.NORTH);
		// 给tree注册鼠标事件监听
		m_Tree.addMouseListener(new JPanelDataSet_m_Tree_mouseAdapter(this));

		add(m_Tree, BorderLayout.CENTER);

		// Holding ALT while dragging copies the node's plain name instead of an expression; when
		// getTransferable returns null no drag starts, and an exception while building or starting
		// the drag leaves isDraging unchanged.
		DragGestureListener dgl = new DragGestureListener() {
			public void dragGestureRecognized(DragGestureEvent dge) {
				try {
					// 如果鼠标被拖动时按下了ALT键，则拖动的cell内容为单元格标题
					boolean isGetTitle = dge.getTriggerEvent().isAltDown();
					Transferable tf = getTransferable(isGetTitle);
					// 内容不为空时，传送此内容
					if (tf != null) {
						dge.startDrag(getCursor(isGetTitle), tf);
						// 设置isDraging为true
						isDraging = true;
					}
				} catch (Exception e) {
				}
			}
		};
		// 创建一个默认的 DragSource
		DragSource ds = DragSource.getDefaultDragSource();
		// 建立 DragGestureListener 对象与特定组件及感兴趣动作之间的关联
		// 为 Tree 创建一个默认的 DragGestureRecognizer
		// DragGestureRecognizer 及时通知其相关的 DragGestureListener 用户启动了拖动操作。
		ds.createDefaultDragGestureRecognizer(m_Tree, DnDConstants.ACTION_COPY,
				dgl);
		// 显示提示
		String tip = Lang.getText("jpanelsemantics.helptip");
		setToolTipText(tip);
		ToolTipManager.sharedInstance().registerComponent(m_Tree);
		m_Tree.setToolTipText(tip);
		// The tree stays empty until refresh installs a model.
		m_Tree.setModel(null);
	}

	/**
	 * Picks one of two cursor images depending on title mode; the hotspot is the image's top-left
	 * corner (0, 0).
	 */
	public static Cursor getCursor(boolean isGetTitle) {
		String path;
		if (isGetTitle) {
			path = "/com/raqsoft/report/base/tool/img/dnd_cursor2.gif";
		} else {
			path = "/com/raqsoft/report/base/tool/img/dnd_cursor1.gif";
		}
		ImageIcon icon = GM.getImageIcon(path);
		Image im = icon.getImage();
		Cursor c = Toolkit.getDefaultToolkit().createCustomCursor(im,
				new Point(0, 0), "cur");
		return c;
	}

	/**
	 * Builds the dragged text from the selected node: a plain name in title mode or for shallow
	 * nodes, otherwise a "==" style or preset-cell reference, or an "=" expression.
	 */
	private Transferable getTransferable(boolean isGetTitle) {
		ReportTreeNode node = getSelectedNode();
		// No text is produced when nothing is selected or when no report editor is open.
		if (node == null || GVIde.reportEditor == null) {
			return null;
		}
		TreePath tp = m_Tree.getSelectionPath();
		String colName = node.getName(); // 取选中的列名
		// Type 70 is the type refresh gives data set nodes, so dragging data set "orders" in
		// normal mode yields "&orders"; data set nodes are at level 1 and fall through to the
		// plain-name return.
		if (!isGetTitle && (node.getType() == 70)) {
			colName = "&" + colName;
		}
		// Only nodes at depth two or more outside title mode, and not named with the system or
		// local labels, get an expression.
		if (!isGetTitle && node.getLevel() >= 2
				&& !colName.equals(Lang.getText("public.system"))
				&& !colName.equals(Lang.getText("public.local"))) {
			StringBuffer exp = new StringBuffer();
			// Type 61 gives "==", the cell style label, ";" and the name.
			if (node.getType() == 61) {
				exp.append("==");
				exp.append(OP_STYLE_CSS);
				exp.append(";");
				exp.append(colName);
				return new StringSelection(exp.toString());
			}
			// Type 62 holds a NormalCellPack and also appends its system flag, e.g. "==<preset
			// label>;name;true".
			if (node.getType() == 62) {
				NormalCellPack ncp = (NormalCellPack) node.getUserObject();
				exp.append("==");
				exp.append(OP_STYLE_CELL);
				exp.append(";");
				exp.append(colName);
				exp.append(";");
				exp.append(ncp.isSystem());
				return new StringSelection(exp.toString());
			}
			exp.append("=");
			// Names starting with "@" or "$" are cut at the first "[" after position 0, so "@p[1]"
			// becomes "=@p".
			if (colName.startsWith("@") || colName.startsWith("$")) {
				int ii = colName.indexOf("[");
				if (ii > 0) {
					colName = colName.substring(0, ii);
				}
				exp.append(colName);
				return new StringSelection(exp.toString());
			}
			// Path component 1 is the data set node under the root, so column "amount" of "orders"
			// gives "=orders.select(", then whatever GV.tildeColName returns for amount, then ")".
			String dsName = ((ReportTreeNode) tp.getPathComponent(1)).getName(); // 选中的数据集名
			exp.append(dsName);
			exp.append(".");
			String operation = getOperation();
			exp.append(operation);
			String colExp = GV.tildeColName(dsName, operation, colName);
			// A count operation carries no column, and a group operation adds ";" plus the column
			// expression with ":1".
			if (!operation.equals(LOP_COUNT)) {
				exp.append(colExp);
			}
			if (operation.equals(LOP_GROUP)) {
				exp.append(";").append(colExp + ":1");
			}
			// The closing parenthesis is added only when GM.isValidString accepts the operation
			// string.
			if (GM.isValidString(operation)) {
				exp.append(")");
			}
			return new StringSelection(exp.toString());
		}
		return new StringSelection(colName);
	}

	/**
	 * Reads the tree's own selection rather than the selectedNode field; null when the selection
	 * is empty.
	 */
	ReportTreeNode getSelectedNode() {
		if (m_Tree.isSelectionEmpty()) {
			return null;
		}
		return (ReportTreeNode) m_Tree.getSelectionPath()
				.getLastPathComponent();
	}

	/**
	 * The only source of the operation in getTransferable; it returns "select(" whichever radio
	 * button is selected.
	 */
	protected String getOperation() {
		return OPE_SELECT + "(";
	}

	/**
	 * Builds a new root on each call, so nodes and filters from the previous tree are dropped.
	 * Null data set names are skipped; a null column list gives a data set node with no children.
	 * Data set nodes get type 70, and column nodes keep their default type. The order of the data
	 * sets follows the map's iteration order.
	 */
	public void refresh(Map<String, Vector<String>> dsColsMap) {

		ReportTreeNode root = new ReportTreeNode(Lang
				.getText("jpaneldataset.dataset"));
		// 创建节点并加入树根
		Iterator dsAll = dsColsMap.keySet().iterator();
		while (dsAll.hasNext()) {
			String dsName = (String) dsAll.next();
			if (dsName == null) {
				continue;
			}
			ReportTreeNode dsNode = new ReportTreeNode(dsName);
			dsNode.setType((byte) 70);
			Vector cols = dsColsMap.get(dsName);
			// 创建子节点并将其加入数据集节点
			if (cols != null) {
				for (int i = 0; i < cols.size(); i++) {
					String colName = (String) cols.get(i);
					ReportTreeNode colNode = new ReportTreeNode(colName);
					// 放入数据集树
					dsNode.add(colNode);
				}
			}
			root.add(dsNode);
		}
		DefaultTreeModel model = new DefaultTreeModel(root);
		m_Tree.setCellRenderer(new DSTreeRender());
		// 将原有的树模型改为新建的树模型
		m_Tree.setModel(model);
		model.nodeStructureChanged(root);

		// Every refresh resets the operation choice to select, then prints each map entry to
		// standard error.
		rbSelect.setSelected(true);
		
		System.err.println("my custom dataset panel!");
		
		for (Map.Entry<String, Vector<String>> entry : dsColsMap.entrySet()) {
		   System.err.println(entry.getKey()+":"+entry.getValue());
		}
		
	}

	public Component getComponent() {
		return this;
	}

	/**
	 * Chooses icons by depth: the root (level 0) gets tree0.gif, data sets (level 1) folder.gif,
	 * columns (level 2) column.gif and deeper nodes view.gif.
	 */
	public class DSTreeRender extends DefaultTreeCellRenderer {
		/**
		 * 根据节点的层次（level）显示不同的图标
		 * 
		 * @param node
		 */
		private Icon getDispIcon(ReportTreeNode node) {
			int level = node.getLevel();

			// Nodes titled with the system or local label are drawn as folders whatever their
			// depth.
			if (node.getUserObject().equals(Lang.getText("public.system"))
					|| node.getUserObject()
							.equals(Lang.getText("public.local"))) {
				level = 1;
			}

			String url = "/com/raqsoft/report/base/tool/img/tree";
			switch (level) {
			case 0:
				url += "0.gif";
				break;
			case 1:
				url += "folder.gif";
				break;
			case 2:
				url += "column.gif";
				break;
			default:
				url += "view.gif";
				break;
			}
			return GM.getImageIcon(url);
		}

		/**
		 * 根据节点的层次（level）显示不同的图标
		 */
		public Component getTreeCellRendererComponent(JTree tree,
				Object value, boolean sel, boolean expanded, boolean leaf,
				int row, boolean hasFocus) {
			super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
					row, hasFocus);
			ReportTreeNode node = (ReportTreeNode) value;
			setIcon(getDispIcon(node));
			return this;
		}
	}

	/**
	 * True only for nodes of type 0 at depth two or more whose title is neither the system nor the
	 * local label and starts with neither "@" nor "$".
	 */
	private boolean isOperatedNode(ReportTreeNode node) {
		if (node == null)
			return false;
		if (node.getLevel() < 2)
			return false;
		if (node.getType() == 0) {
			String colName = node.getTitle();
			if (colName.equals(Lang.getText("public.system"))
					|| colName.equals(Lang.getText("public.local"))
					|| colName.startsWith("@") || colName.startsWith("$")) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Loads the chosen node's filter into the field so that the next keystroke edits it; the node
	 * must not be null, since its filter is read right away.
	 */
	private void setSelectedNode(ReportTreeNode parentNode) {
		selectedNode = parentNode;
		this.invalidate();
		jTFFilter.setText(selectedNode.getFilter());
		this.repaint();
		this.validate();
	}

	void m_Tree_mouseClicked(MouseEvent e) {
		// The closest row is used, so a click below the last row still picks that row; path is
		// null only when the tree shows no rows.
		TreePath path = m_Tree.getClosestPathForLocation(e.getX(), e.getY());
		if (path == null) {
			return;
		}
		ReportTreeNode node = (ReportTreeNode) path.getLastPathComponent();
		setSelectedNode(node);
	}

	void m_Tree_mouseReleased(MouseEvent e) {
		// Only a right-button release opens the popup.
		if (e.getButton() != MouseEvent.BUTTON3) {
			return;
		}
		// 如果模型非法，则返回
		TreePath path = m_Tree.getClosestPathForLocation(e.getX(), e.getY());
		if (path == null) {
			return;
		}
		final ReportTreeNode node = (ReportTreeNode) path.getLastPathComponent();

		final JPopupMenu pop = new JPopupMenu();
		// Preset cells get a delete item only when not system-defined; deleting removes the entry
		// by name from GVIde.locPresetCells, then the node from its parent, then redraws the
		// parent.
		if (node.getUserObject() instanceof NormalCellPack) {
			final NormalCellPack ncp = (NormalCellPack) node.getUserObject();
			if (!ncp.isSystem()) {
				JMenuItem miDelete = new JMenuItem(Lang.getText("public.delete"));
				miDelete.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						GVIde.locPresetCells.remove(ncp.getName());
						ReportTreeNode pNode = (ReportTreeNode) node
								.getParent();
						pNode.remove(node);
						((DefaultTreeModel) m_Tree.getModel())
								.nodeStructureChanged(pNode);
					}
				});
				pop.add(miDelete);
				pop.addSeparator();
			}
		} else if (node.getUserObject() instanceof CellStylePack) {
			// Cell styles can always be deleted; the delete also removes the style by name from
			// GVIde.cssStyleManager and refreshes the toolbar's CSS style list.
			final CellStylePack csp = (CellStylePack) node.getUserObject();
			JMenuItem miDelete = new JMenuItem(Lang.getText("public.delete"));
			miDelete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					GVIde.cssStyleManager.remove(csp.getName());
					ReportTreeNode pNode = (ReportTreeNode) node.getParent();
					pNode.remove(node);
					((DefaultTreeModel) m_Tree.getModel())
							.nodeStructureChanged(pNode);
					GVIde.toolBarProperty.refreshCSSStyle();
				}
			});
			pop.add(miDelete);
		}
		// The refresh item is always present; it reloads the columns through GVIde and calls
		// refresh on GVIde.dataset rather than on this panel directly.
		JMenuItem mItem = pop.add(Lang
				.getText("jpanelsemantics.refresh"));
		mItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Map<String, Vector<String>> dsColsMap = GVIde.getDataSetCols(
						true, false);
				GVIde.dataset.refresh(dsColsMap);
			}
		});
		pop.show(e.getComponent(), e.getX(), e.getY());
	}

}
