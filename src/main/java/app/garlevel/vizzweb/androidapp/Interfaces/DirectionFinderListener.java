/*
 * Callback contract for a directions lookup: one call when it begins, another with the resulting
 * routes.
 */
package app.garlevel.vizzweb.androidapp.Interfaces;

import app.garlevel.vizzweb.androidapp.GoogleDirections.Route;

import java.util.List;

public interface DirectionFinderListener {
        void onDirectionFinderStart();
        void onDirectionFinderSuccess(List<Route> routes);
        }
