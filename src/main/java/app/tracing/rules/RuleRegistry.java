/*
 * Builds a new list on each call. The seven built-in rules, in a fixed order, are each kept only
 * if Config.b().I accepts the rule's simple class name. One ServiceRule with keepGoing true is
 * then appended for each tag from Config.b().G().
 */
package app.tracing.rules;

import com.datadog.trace.api.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RuleRegistry {

    public static List<SpanTagRule> getRules() {
        final List<SpanTagRule> ruleList = new ArrayList<>();

        for (final SpanTagRule rule : Arrays.asList(
                new DatabaseTagRule(),
                new ManualDropRule(),
                new ManualKeepRule(),
                new ResourceNameRule(),
                new ServiceRule(),
                new ServiceRule("service", false),
                new ServletContextRule())) {
            // Both ServiceRule instances share the simple name "ServiceRule", so they are kept or
            // skipped together.
            if (Config.b().I(rule.getClass().getSimpleName())) {
                ruleList.add(rule);
            }
        }

        // Add a service rule for each configured tag.
        for (final String tag : Config.b().G()) {
            ruleList.add(new ServiceRule(tag, true));
        }

        return ruleList;
    }
}
