// Stand-in of the host's report designer: the dataset tree node, with a filter of its children.
package com.raqsoft.report.ide.base;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class ReportTreeNode extends DefaultMutableTreeNode {
	private byte type;
	private String filter = "";

	public ReportTreeNode(String name) {
		super(name);
	}

	public String getName() {
		return String.valueOf(getUserObject());
	}

	public String getTitle() {
		return getName();
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	// 可见的子节点：名字含过滤串的
	private List<TreeNode> visible() {
		List<TreeNode> list = new ArrayList<TreeNode>();
		if (children != null)
			for (TreeNode c : children)
				if (((ReportTreeNode) c).getName().contains(filter))
					list.add(c);
		return list;
	}

	public int getChildCount() {
		return visible().size();
	}

	public TreeNode getChildAt(int i) {
		return visible().get(i);
	}

	public int getIndex(TreeNode node) {
		return visible().indexOf(node);
	}
}
