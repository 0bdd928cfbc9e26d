package info.dravelia.lab.pitools.reflect;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe permettant d'obtenir différentes informations des d'un Objet ou les
 * modifier à distance.
 *
 *
 */
public class PiReflect {

    private Object object;

    /**
     * Cunstructeur à partir d'un objet déjà instancié.
     *
     * @param object
     */
    public PiReflect(Object object) {
        this.object = object;
    }

    /**
     * Constructeur à partir de du nom de la classe.
     *
     *
     * @param objectName
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public PiReflect(String objectName) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        // Needs an accessible no-argument constructor. Exceptions thrown by that constructor
        // propagate even when unchecked.
        this.object = Class.forName(objectName).newInstance();
    }

    /**
     * Affecter une valeur à un champ possible.
     *
     * @param fieldName
     * @param valueField
     * @throws NoSuchFieldException
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    public void setFieldValue(String fieldName, Object valueField) throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        // getField only finds public fields, inherited ones included; others raise
        // NoSuchFieldException. Setting null on a primitive field throws IllegalArgumentException.
        Field f = this.object.getClass().getField(fieldName);
        f.set(this.object, valueField);
    }

    /**
     * Obtenir une valeur à partir d'un champ
     *
     * @param fieldName
     * @return
     * @throws NoSuchFieldException
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    public Object getFieldValue(String fieldName) throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        Field f = this.object.getClass().getField(fieldName);
        return f.get(this.object);
    }

    /**
     * Obtenir les noms des champs autorisés
     *
     * @return
     */
    public List<String> getFieldsName() {

        // Only public fields, inherited ones included, in no guaranteed order.
        Field[] fields = this.object.getClass().getFields();
        List<String> fieldsName = new ArrayList<String>();
        for (Field field : fields) {
            fieldsName.add(field.getName());
        }
        return fieldsName;
    }

    /**
     * Obtenir les noms des méthodes publiques accessibles.
     *
     * @return
     */
    public List<String> getMethodsName() {

        // Includes methods inherited from Object, and each overload adds its name again, so names
        // can repeat.
        Method[] methods = object.getClass().getMethods();
        List<String> methodsName = new ArrayList<String>();
        for (Method method : methods) {
            methodsName.add(method.getName());
        }
        return methodsName;
    }

    /**
     * Obtenir le Type d'une valeur
     *
     * @param fieldName
     * @return
     * @throws NoSuchFieldException
     */
    public Class getFieldType(String fieldName) throws NoSuchFieldException {
        Field f = this.object.getClass().getField(fieldName);
        return f.getType();
    }

    /**
     * Obtenir le nom du type d'une valeur
     *
     * @param fieldName
     * @return
     * @throws NoSuchFieldException
     */
    public String getFieldTypeName(String fieldName) throws NoSuchFieldException {
        Field f = this.object.getClass().getField(fieldName);
        Class type = f.getType();
        return type.getName();
    }

    /**
     * Executer une méthode de l'objet
     *
     * @param parameters
     * @param methodName
     * @return
     * @throws Exception
     */
    public Object run(Object[] parameters, String methodName) throws Exception {
        // With null parameters, paramTypes stays null and getMethod looks up a method without
        // arguments.
        Class<?>[] paramTypes = null;
        if (parameters != null) {
            paramTypes = new Class<?>[parameters.length];
            for (int i = 0; i < parameters.length; i++) {
                // Uses exact runtime classes, so a null element throws NullPointerException, and a
                // method declared with a supertype or interface parameter is not found.
                paramTypes[i] = parameters[i].getClass();
            }
        }
        Method m;
        try {
            m = object.getClass().getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException ex) {
            // Sinon chercher la méthode avec les types primitifs (int pour Integer...).
            for (int i = 0; paramTypes != null && i < paramTypes.length; i++) {
                // Every wrapper type becomes its primitive at once, and other types stay
                // unchanged. For example, m(Integer) is looked up first, then m(int). A method
                // mixing Integer and int matches neither lookup.
                paramTypes[i] = MethodType.methodType(paramTypes[i]).unwrap().returnType();
            }
            // Still no match: NoSuchMethodException propagates to the caller.
            m = object.getClass().getMethod(methodName, paramTypes);
        }
        // An exception thrown by the invoked method comes back wrapped in
        // InvocationTargetException.
        return m.invoke(object, parameters);
    }

    /**
     * Obtenir l'objet encours
     *
     * @return
     */
    public Object getObject() {
        return object;
    }

}
