import React from 'react';
import {AppRegistry, Text} from 'react-native';
import renderer from 'react-test-renderer';

test('index.js registers "toy", and the component under it renders the app\'s name', () => {
  const registerComponent = jest.spyOn(AppRegistry, 'registerComponent');
  require('../index');
  expect(AppRegistry.getAppKeys()).toContain('toy');
  const [, componentProvider] = registerComponent.mock.calls.find(([key]) => key === 'toy');
  const Root = componentProvider();
  expect(renderer.create(<Root />).root.findByType(Text).props.children).toBe('toy');
});
