/*
 * Turns a flat list of nodes into a forest by linking each node under the node whose id equals its
 * pid.
 */
package run.iget.framework.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 列表转树：父节点不在列表中的节点为根节点
 */
public class TreeUtils {

    /**
     * 树节点
     */
    public interface Node<T extends Node<T>> {

        Long getId();

        Long getPid();

        List<T> getChildren();

        void setChildren(List<T> children);
    }

    public static <T extends Node<T>> List<T> build(List<T> list) {
        // Collectors.toMap throws IllegalStateException when two nodes share an id.
        Map<Long, T> byId = list.stream().collect(Collectors.toMap(Node::getId, Function.identity()));
        List<T> roots = new ArrayList<>();
        for (T node : list) {
            // A null pid, or a pid that is not among the listed ids, makes the node a root.
            T parent = byId.get(node.getPid());
            if (parent == null) {
                roots.add(node);
                continue;
            }
            // Children lists are created lazily and appended to, never reset, so calling build
            // twice on the same objects adds each child twice.
            if (parent.getChildren() == null) {
                parent.setChildren(new ArrayList<>());
            }
            parent.getChildren().add(node);
        }
        // Roots and each list of children keep the order of the input.
        return roots;
    }

}
