// Stand-in for LaunchWrapper's Launch: the blackboard Mixin keeps its properties on.
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

public final class Launch {
    public static final Map<String, Object> blackboard = new HashMap<>();
    public static final LaunchClassLoader classLoader = new LaunchClassLoader();
}
