/*
 * Gives the framework a member's metadata from reflection, while subclasses do the reads and
 * writes by plain field or method access. The constructor resolves the member once, and each
 * metadata method below branches on whether it is a Method or a Field.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import org.optaplanner.core.impl.domain.common.ReflectionHelper;
import org.optaplanner.core.impl.domain.common.accessor.gizmo.AbstractReadWriteGizmoMemberAccessor;

/**
 * What the accessors of the domain members share: the member's name, type and annotations. Each
 * subclass reads and writes its member directly.
 */
abstract class GeneratedMemberAccessor extends AbstractReadWriteGizmoMemberAccessor
{
	private final Member member;

	GeneratedMemberAccessor( Class<?> declaringClass, String memberName )
	{
		try
		{
			// A name starting with get is taken as a no-argument method, any other as a field
			// declared directly on the class; a missing member fails here as
			// IllegalStateException.
			member = memberName.startsWith( "get" ) ? declaringClass.getDeclaredMethod( memberName )
					: declaringClass.getDeclaredField( memberName );
		}
		catch( ReflectiveOperationException e )
		{
			throw new IllegalStateException( e );
		}
	}

	@Override
	public Class<?> getDeclaringClass()
	{
		return member.getDeclaringClass();
	}

	@Override
	public String getName()
	{
		// A getter reports its property name, not the method name.
		return member instanceof Method ? ReflectionHelper.getGetterPropertyName( member ) : member.getName();
	}

	@Override
	public Class<?> getType()
	{
		return member instanceof Method ? ( (Method) member ).getReturnType() : ( (Field) member ).getType();
	}

	@Override
	public Type getGenericType()
	{
		return member instanceof Method ? ( (Method) member ).getGenericReturnType() : ( (Field) member ).getGenericType();
	}

	@Override
	public <T extends Annotation> T getAnnotation( Class<T> annotationClass )
	{
		// The cast holds because the constructor only ever stores a Method or a Field.
		return ( (AnnotatedElement) member ).getAnnotation( annotationClass );
	}

	@Override
	public <T extends Annotation> T[] getDeclaredAnnotationsByType( Class<T> annotationClass )
	{
		return ( (AnnotatedElement) member ).getDeclaredAnnotationsByType( annotationClass );
	}
}
