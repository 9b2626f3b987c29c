package payment.api.util;

import org.w3c.dom.Node;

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
		if (parent == null)
		{
			return null;
		}
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
		{
			if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getNodeName()))
			{
				return child;
			}
		}
		return null;
	}
}
