// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.eventhandler.EventBus: calls the @SubscribeEvent methods of registered objects (instance methods) and classes (static methods) by priority; not Forge's code.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
	private final Map<Object, Boolean> registered = Collections.synchronizedMap(new IdentityHashMap<>());
	private final List<Listener> listeners = new ArrayList<>();

	public void register(Object target) {
		if (registered.put(target, Boolean.TRUE) != null)
			return;
		boolean isClass = target instanceof Class;
		Class<?> type = isClass ? (Class<?>) target : target.getClass();
		for (Method method : type.getMethods()) {
			SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
			// A @SubscribeEvent method without exactly one Event parameter is skipped silently
			// here; Forge throws IllegalArgumentException instead.
			if (subscribe == null || Modifier.isStatic(method.getModifiers()) != isClass || method.getParameterCount() != 1
					|| !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
				continue;
			Type parameter = method.getGenericParameterTypes()[0];
			Type generic = parameter instanceof ParameterizedType ? ((ParameterizedType) parameter).getActualTypeArguments()[0] : null;
			synchronized (listeners) {
				listeners.add(new Listener(isClass ? null : target, method, subscribe, generic, listeners.size()));
			}
		}
	}

	/** Calls every listener whose parameter fits, highest priority first; true when the event ends cancelled. */
	public boolean post(Event event) {
		List<Listener> matching = new ArrayList<>();
		synchronized (listeners) {
			for (Listener l : listeners)
				if (l.accepts(event))
					matching.add(l);
		}
		matching.sort(Comparator.comparingInt((Listener l) -> l.subscribe.priority().ordinal()).thenComparingInt(l -> l.order));
		for (Listener l : matching) {
			if (event.isCanceled() && !l.subscribe.receiveCanceled())
				continue;
			try {
				l.method.invoke(l.target, event);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException)
					throw (RuntimeException) cause;
				if (cause instanceof Error)
					throw (Error) cause;
				throw new RuntimeException(cause);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		// Returns the flag as it stands; Forge's post also requires the event to be cancelable,
		// and there only events marked cancelable can be cancelled at all.
		return event.isCanceled();
	}

	private static final class Listener {
		final Object target;
		final Method method;
		final SubscribeEvent subscribe;
		final Type generic;
		final int order;

		Listener(Object target, Method method, SubscribeEvent subscribe, Type generic, int order) {
			this.target = target;
			this.method = method;
			this.subscribe = subscribe;
			this.generic = generic;
			this.order = order;
			method.setAccessible(true);
		}

		boolean accepts(Event event) {
			if (!method.getParameterTypes()[0].isInstance(event))
				return false;
			return !(event instanceof GenericEvent) || generic == null || generic.equals(((GenericEvent<?>) event).getGenericType());
		}
	}
}
