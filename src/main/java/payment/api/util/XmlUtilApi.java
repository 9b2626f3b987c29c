package payment.api.util;

import org.w3c.dom.Node;

import payment.tools.util.XmlUtil;

/**
 * <dl>
 * <dt><b>功能:</b></dt>
 * <dd>按名称查找XML子节点.</dd>
 * </dl>
 */
public class XmlUtilApi
{
	/**
	 * The first direct child element with this name, or null, also for a null parent.
	 */
	public static Node getChildNodeByName(Node parent, String name)
	{
		// Checked here so XmlUtil.getChildNode is never called with a null parent.
		return parent == null ? null : XmlUtil.getChildNode(parent, name);
	}
}
